package image.decode;

import request.DecodeOptions;

import loader.RequestParams;

/**
 * Creates an {@link ImageFetcher} for the given data.
 */
public interface ImageFetcherFactory {

	/**
	 * @param data data to fetch
	 * @param options decoding options
	 * @param fetchResult request parameters
	 */
	ImageFetcher create(Object data, DecodeOptions options, RequestParams fetchResult);

}
