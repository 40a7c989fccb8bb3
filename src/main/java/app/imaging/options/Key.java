/*
 * Contract for the parts of a disk-cache key: each implementation writes its identifying bytes
 * into a MessageDigest, with strings encoded through CHARSET.
 */
package app.imaging.options;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Something that contributes to an image's disk-cache key. */
public interface Key {
    String STRING_CHARSET_NAME = "UTF-8";
    /**
     * Resolved once, when the interface is initialised; UTF-8 is a standard charset, so forName
     * does not throw here.
     */
    Charset CHARSET = Charset.forName(STRING_CHARSET_NAME);

    /** Adds this key's identifying bytes to the digest. */
    void updateDiskCacheKey(MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
