/*
 * handle ends by throwing what u.K_2.g builds from value and ignores scope and completion. The
 * constructor only stores the given SPayRepository.
 */
package spay.payment;

// Always throws for the given value
public final class ThrowingHandler extends ButtonStyleBase {

    public final SPayRepository error;

    @Override
    public final Object handle(Object value, kotlinx.coroutines.CoroutineDispatcher scope, kotlin.coroutines.Continuation completion) {
        throw u.K_2.g(value);
    }

    public ThrowingHandler(SPayRepository error) {
        this.error = error;
    }

}
