/*
 * Four outcomes: aborted now, cancelled earlier, too late, or failed otherwise.
 */
package com.app.tgtg.model.remote.order

/** Outcome of aborting a reserved order before payment. */
enum class AbortState {
    ABORTED,
    ALREADY_CANCELLED,
    DEADLINE_EXCEEDED,
    FAILED
}
