package checkout

import java.security.KeyStore

/** The Android key store holding the biometric key pair of each saved card (alias = card identifier). */
class KeyStoreHelper {
    val keyStore: KeyStore by lazy {
        val store = try {
            KeyStore.getInstance("AndroidKeyStore")
        } catch (e: Exception) {
            KeyStore.getInstance(KeyStore.getDefaultType())
        }
        store.load(null)
        store
    }
}
