/*
 * Wraps a callback as a no-argument function, so it can be passed wherever an end action is
 * expected.
 */
package h5

/** End action of an animation: runs the caller's callback (kind 1: the rating sheet's height animation). */
class AnimationEndAction(val target: Any, val callback: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
