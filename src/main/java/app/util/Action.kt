/*
 * A single-method callback interface for passing a no-argument action around.
 */
package app.util

interface Action{
    fun execute()
}
