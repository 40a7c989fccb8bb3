/*
 * Immutable preference lists; toggled returns a new copy instead of changing this one.
 */
package com.app.tgtg.model.remote

import java.io.Serializable

/** The user's item preferences: each list holds the choices offered, each with whether the user picked it. */
data class UserItemPreferences(
    val itemCategories: List<Choice>? = null,
    val dietaryPreferences: List<Choice>? = null,
    val collectionTimes: List<Choice>? = null
) : Serializable {

    /** One choice: its key (e.g. "MORNING"), the title shown, and whether the user picked it. */
    data class Choice(val key: String, val title: String? = null, val selected: Boolean = false) : Serializable

    /** These preferences with the choice [key] picked when it was not, and not picked when it was. */
    fun toggled(key: String): UserItemPreferences {
        // The same key flips in every list that holds it, a null list stays null, and an unknown
        // key gives an equal copy. For example, toggling an unpicked "MORNING" makes it picked and
        // leaves the other choices untouched.
        fun List<Choice>?.flip() = this?.map { if (it.key == key) it.copy(selected = !it.selected) else it }
        return copy(itemCategories = itemCategories.flip(), dietaryPreferences = dietaryPreferences.flip(), collectionTimes = collectionTimes.flip())
    }
}
