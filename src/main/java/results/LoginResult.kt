package results

/**
 * The outcome of a login attempt: a result code (4 = cancelled, 8 = too many attempts) and what
 * the backend sent.
 */
data class LoginResult(val code: Int, val payload: Any?)
