/*
 * Serializable store details with a derived name that includes the branch.
 */
package com.app.tgtg.model.remote.item

import java.io.Serializable

data class StoreInformation(
    val store_id: String? = null,
    val storeName: String? = null,
    val branch: String? = null,
    val description: String? = null
) : Serializable {

    /**
     * A null or blank branch gives storeName alone; otherwise "Bakery" and "Centre" give "Bakery
     * Centre".
     */
    val storeNameAndBranch: String?
        get() = if (branch.isNullOrBlank()) storeName else "$storeName $branch"
}
