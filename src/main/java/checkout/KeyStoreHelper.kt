/*
 * Opens keyStore on first use and reuses it afterwards. createKeyPair writes into the Android key
 * store by provider name, so new entries appear there under their alias.
 */
package checkout

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyPairGenerator
import java.security.KeyStore

/** The Android key store holding the biometric key pair of each saved card (alias = card identifier). */
class KeyStoreHelper {
    val keyStore: KeyStore by lazy {
        val store = try {
            KeyStore.getInstance("AndroidKeyStore")
        } catch (e: Exception) {
            // If the Android key store type is unavailable, the platform default type is used
            // instead.
            KeyStore.getInstance(KeyStore.getDefaultType())
        }
        // A KeyStore must be loaded before use; null means no input stream or password.
        store.load(null)
        store
    }

    /** Makes the RSA key pair of the card [alias] in the Android key store; its private key opens only after a biometric check. */
    fun createKeyPair(alias: String) {
        val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
        generator.initialize(
            KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_DECRYPT)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .setUserAuthenticationRequired(true)
                .build()
        )
        generator.generateKeyPair()
    }
}
