/*
 * Posted on the app's broadcast event stream when the user completes one of the day's check-in
 * tasks; the check-in screen then counts one unfinished task less.
 */
package event;

public class TaskCompletedEvent {

    private final String taskId;

    public TaskCompletedEvent() {
        this(null);
    }

    public TaskCompletedEvent(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }
}
