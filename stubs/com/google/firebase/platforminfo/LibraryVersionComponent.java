// Stand-in for firebase-common's LibraryVersionComponent: only its VersionExtractor callback type.
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
    private LibraryVersionComponent() {
    }

    /** Reads a library version (or a platform fact) from a context. */
    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
