/*
 * Turns MotionLayout's four listener calls into two lambdas: start and trigger events are dropped,
 * progress is passed on as it changes, and completion becomes a boolean.
 */
package util

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * A MotionLayout listener reduced to two calls: [onProgress] with the transition's progress, and
 * [onCompleted] with whether the end state was reached.
 */
class TransitionListenerAdapter(
    val onProgress: (Float) -> Unit,
    val onCompleted: (Boolean) -> Unit
) : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        onProgress(progress)
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        // A null layout gives false; otherwise only finishing on the end state counts, so settling
        // back at the start gives false.
        onCompleted(motionLayout != null && currentId == motionLayout.endState)
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}
