/*
 * onLeft and onRight run their action only for the matching side and return this, so a chain of
 * both runs exactly one action. The casts hold because a Left stores only an L and a Right only an
 * R.
 */
package repositories

/** A result that is either a failure ([Left]) or a value ([Right]). */
sealed class Either<out L, out R> {
    class Left<out L>(val value: L) : Either<L, Nothing>()
    class Right<out R>(val value: R) : Either<Nothing, R>()

    @Suppress("UNCHECKED_CAST")
    fun onLeft(action: (L) -> Unit): Either<L, R> {
        if (this is Left<*>) action(value as L)
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun onRight(action: (R) -> Unit): Either<L, R> {
        if (this is Right<*>) action(value as R)
        return this
    }
}
