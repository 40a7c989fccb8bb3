// Stand-in for firebase-config's ConfigFetchHandler (obfuscated internal.a): holds the metadata client.
package com.google.firebase.remoteconfig.internal;

public class a_2 {
    /** Backoff durations in minutes. */
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    /** The metadata client. */
    public final b_2 g;

    public a_2(b_2 metadata) {
        this.g = metadata;
    }

    /** A fetch response (FetchResponse): when it was fetched and the fetched values. */
    public static class a_3 {
        public final java.util.Date fetchTime;
        public final org.json.JSONObject configs;

        public a_3(java.util.Date fetchTime, org.json.JSONObject configs) {
            this.fetchTime = fetchTime;
            this.configs = configs;
        }
    }
}
