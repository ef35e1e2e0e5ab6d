/*
 * A single-method contract for producing a result from a coroutine continuation.
 */
package image.decode;

import kotlin.coroutines.Continuation;

public interface ImageFetcher {
	Object fetch(Continuation continuation);
}
