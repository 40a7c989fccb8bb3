package app

/** A page of a list could not be shown: [isEmpty] when the first page came back without rows. */
class LoadException(val isEmpty: Boolean, cause: Throwable? = null) :
    Exception(if (isEmpty) "Nothing to show" else "Loading failed", cause)
