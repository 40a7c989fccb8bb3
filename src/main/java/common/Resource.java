package common;

/**
 * A decoded image resource held by the image pipeline (decoders, encoders and transformations in
 * app.imaging.options).
 *
 * @param <Z> the type of the held object, e.g. a Bitmap or a Drawable
 */
public interface Resource<Z> {
    /** The class of the held object. */
    Class<Z> getResourceClass();

    /** The held object. */
    Z get();

    /** The size in bytes, used for cache accounting. */
    int getSize();

    /** Releases the held object; the resource must not be used afterwards. */
    void recycle();
}
