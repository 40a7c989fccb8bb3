// Stand-in for Google Sign-In's internal logger holder.
package signinclient

object SignInInternals {
    val logger = "GoogleSignIn"
}
