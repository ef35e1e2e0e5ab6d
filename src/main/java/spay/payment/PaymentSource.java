package spay.payment;

/**
 * Declares no members; ScreenFactory casts provider values to this type.
 */
public interface PaymentSource {
    /** The source's state, as PayBindingErrorViewModel.kt:26 reads it (its result at :34). */
    kotlinx.coroutines.flow.StateFlow<ResponseWrapper> getStorageState();
}
