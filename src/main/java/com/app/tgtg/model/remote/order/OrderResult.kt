/*
 * Reply wrapping a single Order; order may be null.
 */
package com.app.tgtg.model.remote.order

import com.app.tgtg.model.remote.Order

data class OrderResult(
    val order: Order? = null
)
