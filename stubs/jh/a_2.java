// Stand-in for Firebase Installations' FidListener (obfuscated jh.a; firebase-installations): told when the installation id changes.
package jh;

public interface a_2 {
    void a();
}
