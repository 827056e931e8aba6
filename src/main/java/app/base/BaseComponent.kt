/*
 * Open base class with an onRelease hook that does nothing unless a subclass overrides it.
 */
package app.base

open class BaseComponent {
    open fun onRelease() {

    }
}
