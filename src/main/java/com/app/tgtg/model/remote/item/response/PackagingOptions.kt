/*
 * The four packaging options an item can carry.
 */
package com.app.tgtg.model.remote.item.response

enum class PackagingOptions {
    BAG_ALLOWED,
    MUST_BRING_PACKAGING,
    ADDITIONAL_CHARGES_MAY_APPLY,
    ADDITIONAL_CHARGES_MANDATED
}
