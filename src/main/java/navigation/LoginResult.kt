package navigation

/**
 * A login screen's state: still working, failed, or done and moving on to another screen.
 */
sealed class LoginResult {
    object Loading : LoginResult()
    class Error(val code: Int, val message: String? = null) : LoginResult()
}
