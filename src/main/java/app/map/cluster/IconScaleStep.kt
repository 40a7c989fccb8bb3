/*
 * Raises a scale factor by 0.05, one step between animation frames.
 */
package app.map.cluster

object IconScaleStep : (Float) -> Float {

    override fun invoke(it: Float) = it + 0.05f
}
