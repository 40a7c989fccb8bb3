package app.imaging.options;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * A keyed option whose key identifies it in {@link Options}.
 *
 * @param <T> The type of the option's value.
 */
public final class Option<T> {
  public final T value;
  public final CacheKeyUpdater<T> updater;
  public final String key;
  /**
   * Filled lazily by Options.updateDiskCacheKey; volatile so other threads see the cached bytes.
   */
  public volatile byte[] keyBytes;

  /**
   * Updates a MessageDigest with an option's key bytes and value.
   *
   * @param <T> The type of the data used to update the digest.
   */
  public interface CacheKeyUpdater<T> {
    /**
     * @param keyBytes The option's key bytes.
     * @param value The option's value.
     */
    void update(
        byte[] keyBytes,
        T value,
        MessageDigest messageDigest);
  }

  @SuppressWarnings("unchecked")
  public static <T> Option<T> of(String key, T value) {
    // Options made here add nothing to the disk cache key, since the empty updater ignores its
    // input.
    return new Option<>(key, value, (CacheKeyUpdater<T>) EMPTY_UPDATER);
  }

  public static final CacheKeyUpdater<Object> EMPTY_UPDATER =
      new CacheKeyUpdater<Object>() {
        @Override
        public final void update(
            byte[] keyBytes,
            Object value,
            MessageDigest messageDigest) {
          // Do nothing.
        }
      };

  public Option(String key, T value, CacheKeyUpdater<T> updater) {
    // The key is the option's identity, so it must be non-empty.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = value;
    this.updater = updater;
  }

  /**
   * Equality and hash use only the key; value and updater are ignored, so two options sharing a
   * key are one entry in Options.
   */
  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }
}
