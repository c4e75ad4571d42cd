/*
 * Keeps task names and canonical file paths unique among registered tasks. An add that repeats
 * either value is rejected, and removal releases both. All access synchronizes on the singleton.
 */
package app.task

import taskfiles.TaskFiles
import tasks.Task
import java.io.IOException

object TaskRegistry : TaskListener {

    private val taskNames = LinkedHashMap<String, String>()
    private val filePaths = LinkedHashMap<String, String>()

    override fun onTaskAdded(task: Task) = synchronized(this) {
        if (taskNames[task.name] != null) {
            throw IllegalStateException("Task [${task.name} is exists!")
        }
        // Both checks run before either map is written, so a rejected add leaves no partial entry;
        // canonical form makes different spellings of one file collide.
        val path = TaskFiles.fileOf(task).canonicalPath
        if (filePaths[path] != null) {
            throw IllegalStateException("File [$path] is occupied!")
        }
        taskNames[task.name] = task.name
        filePaths[path] = path
    }

    @Synchronized
    @Throws(IOException::class)
    override fun onTaskRemoved(task: Task) {
        taskNames.remove(task.name)
        filePaths.remove(TaskFiles.fileOf(task).canonicalPath)
    }
}
