package app.editdata.hilt

/**
 * Enum for type for field editing.
 */
enum class EditField {
    /**
     * Reordering these constants changes their ordinal values.
     */
    NAME,

    EMAIL,

    PHONE,

    COUNTRY
}
