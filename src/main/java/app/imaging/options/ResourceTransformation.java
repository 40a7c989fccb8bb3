package app.imaging.options;

import android.content.Context;

import common.Resource;

/**
 * Extends Key, so a transformation can feed the disk cache key through updateDiskCacheKey.
 */
public interface ResourceTransformation<T> extends Key {

  /**
   * Returns a {@link Resource} containing a transformed resource.
   *
   * @param context The context to use.
   * @param resource The resource to transform.
   * @param outWidth The ideal width of the transformed resource.
   * @param outHeight The ideal height of the transformed resource.
   */
  Resource<T> transform(
      Context context, Resource<T> resource, int outWidth, int outHeight);
}
