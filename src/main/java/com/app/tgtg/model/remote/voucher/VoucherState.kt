/*
 * Maps each voucher state to a label string resource and a banner drawable.
 */
package com.app.tgtg.model.remote.voucher

enum class VoucherState(val stateString: Int, val bannerColor: Int) {
    ACTIVE(com.app.tgtg.R.string.voucher_state_active, com.app.tgtg.R.drawable.voucher_banner_active),
    PENDING(com.app.tgtg.R.string.voucher_state_pending, com.app.tgtg.R.drawable.voucher_banner_pending),
    /**
     * EXPIRED and USED share the inactive banner and differ only by label.
     */
    EXPIRED(com.app.tgtg.R.string.voucher_state_expired, com.app.tgtg.R.drawable.voucher_banner_inactive),
    USED(com.app.tgtg.R.string.voucher_state_used, com.app.tgtg.R.drawable.voucher_banner_inactive)
}
