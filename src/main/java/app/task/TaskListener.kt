/*
 * Callbacks for task addition and removal; removal may throw IOException.
 */
package app.task

import tasks.Task
import java.io.IOException

interface TaskListener {

    fun onTaskAdded(task: Task)

    @Throws(IOException::class)
    fun onTaskRemoved(task: Task)
}
