/*
 * One action with no input or result, run on demand.
 */
package permission

interface Task {
    fun run()
}
