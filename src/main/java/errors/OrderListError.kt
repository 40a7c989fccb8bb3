package errors

/**
 * Why a list of orders or items could not be shown.
 */
sealed class OrderListError
