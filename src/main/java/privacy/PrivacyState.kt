/*
 * @JvmField exposes the nullable, reassignable instance to Java as a static field.
 */
package privacy

/**
 * The state of the privacy screens.
 */
class PrivacyState {
    companion object {
        @JvmField
        var instance: PrivacyState? = PrivacyState()
    }
}
