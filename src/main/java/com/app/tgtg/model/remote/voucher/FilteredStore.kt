/*
 * A store that a voucher list can be filtered by: id and name.
 */
package com.app.tgtg.model.remote.voucher

import java.io.Serializable

data class FilteredStore(
    val storeId: String? = null,
    val storeName: String? = null
) : Serializable
