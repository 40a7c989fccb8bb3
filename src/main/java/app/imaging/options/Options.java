/*
 * Holds option values keyed by Option, and options compare by their key string alone. Reads fall
 * back to the option's own default value when no entry is stored. The disk cache key is built by
 * passing each entry's cached key bytes and value to that option's updater, in map order.
 */
package app.imaging.options;

import collections.CachedHashArrayMap;

import java.security.MessageDigest;

/** A map of {@link Option}s to their values. */
public final class Options implements Key {
  public final CachedHashArrayMap<Option<?>, Object> values = new CachedHashArrayMap<>();

  public void putAll(Options options) {
    values.putAll(options.values);
  }

  public <T> T get(Option<T> option) {
    // containsKey decides the branch, so an option explicitly stored with a null value returns
    // null rather than its default.
    return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.value;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" +
            "values=" + values +
            '}';
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option key = (Option) values.keyAt(i);
      Object value = values.valueAt(i);
      Option.CacheKeyUpdater keyUpdater = key.updater;
      // Key bytes are computed once and cached on the option.
      if (key.keyBytes == null) {
        key.keyBytes = key.key.getBytes(Key.CHARSET);
      }
      keyUpdater.update(key.keyBytes, value, messageDigest);
    }
  }
}
