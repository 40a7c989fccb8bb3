package errors

/**
 * Why a list of orders or items could not be shown.
 */
sealed class OrderListError {
    /** Nothing to show (e.g. no favourites yet). */
    object Empty : OrderListError()

    /** The user has no location to search around. */
    object NoLocation : OrderListError()

    /** The request failed; [retry] loads again. */
    class Error(val retry: () -> Unit) : OrderListError()

    /** The server could not be reached (no connection). */
    object NoConnectionError : OrderListError()

    /** A failure the user can retry. */
    class ErrorWithRetry(val retry: () -> Unit) : OrderListError()
}
