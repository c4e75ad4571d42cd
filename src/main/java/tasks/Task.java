/*
 * One download task: its unique name, the URL it fetches and the file it writes. The task
 * registry keeps names and target files unique among running tasks.
 */
package tasks;

public class Task {

    private final String name;
    private final String url;
    private final String filePath;

    public Task(String name, String url, String filePath) {
        this.name = name;
        this.url = url;
        this.filePath = filePath;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }
}
