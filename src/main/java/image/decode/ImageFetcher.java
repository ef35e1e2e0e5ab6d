package image.decode;

import app.coroutine.context.Continuation;

/**
 * Produces one fetch result; fetch receives the coroutine continuation.
 */
public interface ImageFetcher {
	Object fetch(Continuation continuation);
}
