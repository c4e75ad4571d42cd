/*
 * The file a download task writes to.
 */
package taskfiles;

import java.io.File;

import tasks.Task;

public final class TaskFiles {

    private TaskFiles() {
    }

    public static File fileOf(Task task) {
        return new File(task.getFilePath());
    }
}
