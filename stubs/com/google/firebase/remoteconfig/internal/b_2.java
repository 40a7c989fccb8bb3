// Stand-in for firebase-config's ConfigMetadataClient (obfuscated internal.b): fetch status kept in preferences.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class b_2 {
    /** The metadata preferences. */
    public final SharedPreferences a;
    /** The lock guarding writes. */
    public final Object b = new Object();

    public b_2(SharedPreferences preferences) {
        this.a = preferences;
    }
}
