/*
 * Lets a wrapped Task complete at most once.
 */
package permission

import android.os.Build
import androidx.annotation.RequiresApi

class OnceTask(private val task: Task) : Task {
    private var invoked = false

    @RequiresApi(Build.VERSION_CODES.M)
    override fun run() {
        if (!invoked) {
            task.run()
            // Set only after run returns, so a task that throws runs again next call.
            invoked = true
        }
    }
}
