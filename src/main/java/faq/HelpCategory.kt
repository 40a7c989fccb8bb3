package faq

import java.io.Serializable

/** One question of the help centre and its answer (string resources). */
data class HelpTopic(
    val type: Int,
    val questionRes: Int,
    val answerRes: Int,
    val analyticsName: String,
    val buttonText: Int? = null,
    val showInsta: Boolean = false
) : Serializable

/** A help-centre category: its title, its questions, and the question picked (if any). */
data class HelpCategory(
    val titleRes: Int,
    val analyticsName: String,
    val topics: List<HelpTopic>,
    val selectedPos: Int? = null
) : Serializable
