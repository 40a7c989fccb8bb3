/*
 * A file encoder for resources that also reports an encode strategy for the given options.
 */
package app.imaging.options;

import common.Resource;

public interface ResourceEncoder<T> extends FileEncoder<Resource<T>> {
  EncodeStrategy getEncodeStrategy(Options options);
}
