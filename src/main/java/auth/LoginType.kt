/*
 * Maps each sign-in kind to the provider string; email sign-in carries null.
 */
package auth

/** How the user signed in; the backend's provider name for third parties. */
enum class LoginType(val provider: String?) {
    EMAIL_USER(null),
    GOOGLE_USER("GOOGLE"),
    FACEBOOK_USER("FACEBOOK")
}
