/*
 * Whether a saved card can still be used or has expired.
 */
package com.app.tgtg.model.remote.payment

enum class CardStatus {
    ACTIVE,
    EXPIRED
}
