// Stand-in for Braze's Appboy singleton: the internal static hooks the app's callbacks call; they only log, nothing is sent.
package com.appboy;

import android.util.Log;

public class Appboy {
    public static Object A(Appboy appboy) {
        Log.d("Braze", "Appboy.A");
        return null;
    }

    public static void h(Appboy appboy, String value) {
        Log.d("Braze", "Appboy.h " + value);
    }

    public static void l(Appboy appboy, boolean value) {
        Log.d("Braze", "Appboy.l " + value);
    }

    public static void g(Appboy appboy, String name, d8.b_2 properties) {
        Log.d("Braze", "Appboy.g " + name);
    }

    /** Internal hook run on the UI thread (UiRunnable kind 7); nothing to do without Braze. */
    public static void m(Appboy appboy) {
        Log.d("Braze", "Appboy.m");
    }
}
