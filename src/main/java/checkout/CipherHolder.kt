/*
 * Creates the cipher on first access only and returns that same instance afterwards.
 */
package checkout

import javax.crypto.Cipher

/** The RSA cipher that decrypts a card's biometric payment data. */
class CipherHolder {
    val cipher: Cipher by lazy { Cipher.getInstance("RSA/ECB/PKCS1Padding") }
}
