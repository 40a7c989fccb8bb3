/*
 * Item availability states: available, sold out, or inactive for today.
 */
package com.app.tgtg.model.remote.item.response

enum class ItemState {
    AVAILABLE,
    SOLD_OUT,
    INACTIVE_TODAY
}
