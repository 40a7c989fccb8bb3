// Stand-in for Firebase Installations' FirebaseInstallationsException (firebase-installations): a failed installation registration.
package com.google.firebase.installations;

public class FirebaseInstallationsException extends Exception {
    /**
     * The library's constructors also need a Status.
     */
    public FirebaseInstallationsException() {
        super("Firebase Installations failed");
    }

    public FirebaseInstallationsException(String message) {
        super(message);
    }
}
