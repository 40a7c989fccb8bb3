/*
 * Wraps a value with a flag: the first getContentIfNotHandled returns it and later calls return
 * null, while peekContent ignores the flag.
 */
package events

/**
 * A value meant to be handled once, such as a navigation or an error shown to the user.
 */
class Event<out T>(@JvmField val content: T) {

    /** Set once the content was delivered (also by the shared Java observers). */
    @JvmField
    var hasBeenHandled = false

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}
