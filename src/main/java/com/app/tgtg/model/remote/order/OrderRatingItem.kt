/*
 * Mutable order rating: overall, content and service scores, each starting at 0 with null reasons,
 * plus optional text.
 */
package com.app.tgtg.model.remote.order

import java.io.Serializable

data class OrderRatingItem(
    val overall: Score = Score(),
    val content: Score = Score(),
    val service: Score = Score(),
    var bagContentsDescription: String? = null
) : Serializable {

    data class Score(
        var score: Int = 0,
        var reasons: List<String>? = null
    ) : Serializable
}
