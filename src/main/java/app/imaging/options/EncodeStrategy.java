package app.imaging.options;

/** Which form of a resource an encoder writes to the disk cache. */
public enum EncodeStrategy {
    /** The original, unmodified data. */
    SOURCE,
    /** The decoded, transformed resource. */
    TRANSFORMED,
    /** Nothing is written. */
    NONE
}
