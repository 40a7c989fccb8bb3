/*
 * Subtracts one from a one-based step: step 3 gives stage 2.
 */
package v

/** Maps the rating sheet's step counter (1..8) to the stage it runs next (0..7). */
object SheetStepState {
    @JvmStatic
    fun fromStep(step: Int): Int = step - 1
}
