/*
 * Accepts scale factors up to and including 1.5, which ends the frame sequence.
 */
package app.map.cluster

object IconScaleLimit : (Float) -> Boolean {

    override fun invoke(it: Float) = it <= 1.5f
}
