package app.imaging.options;

import common.Resource;

import java.io.IOException;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of the data the resource will be decoded from.
 * @param <Z> The type of resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {

  /**
   * Returns true if this decoder is capable of decoding the given data.
   *
   * @param source The data that will be decoded.
   * @param options Options for this decode operation.
   */
  boolean isHandled(T source, Options options) throws IOException;

  /**
   * @param source The data to decode from.
   * @param width The ideal width of the displayed view.
   * @param height The ideal height of the displayed view.
   * @param options Options that may apply to the decode operation.
   * @throws IOException
   */
  Resource<Z> decode(
      T source, int width, int height, Options options)
      throws IOException;
}
