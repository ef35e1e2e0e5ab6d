/*
 * Packs two one-argument suspend lambdas into one class, with classId choosing the input type and
 * the body. Id 0 takes a CreatePayRequest and sends a ShowPhoneNumberFragment event for its
 * payment phone to the request's reducer. Any other id takes LoadData and returns the phone-entry
 * state to show. create and invoke both copy classId and the input into a new instance bound to
 * the given continuation.
 */
package spay.payment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import ru.evtatia.sdk.auth.api.model.CountryCallingCode;
import ru.evtatia.sdk.auth.phone.enter.LoadData;
import ru.evtatia.sdk.auth.phone.enter.ShowContent;
import ru.evtatia.sdk.auth.phone.enter.ShowContentWithPreloadedData;

// Two suspend lambdas sharing one class, selected by classId.
public final class CreatePayLambda extends SuspendLambda implements Function1<Object, Object> {
    public final int classId;
    /**
     * Cast to CreatePayRequest or to LoadData according to classId, so a mismatched pair fails
     * with ClassCastException.
     */
    public final Object inputContainer;

    public CreatePayLambda(Object inputContainer, Continuation completion, int classId) {
        super(1, completion);
        this.classId = classId;
        this.inputContainer = inputContainer;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return switch (this.classId) {
            case 0 -> new CreatePayLambda((CreatePayRequest) this.inputContainer, completion, 0);
            default -> new CreatePayLambda((LoadData) this.inputContainer, completion, 1);
        };
    }

    @Override
    public final Object invoke(Object completion) {
        switch (this.classId) {
            case 0:
                return (new CreatePayLambda((CreatePayRequest) this.inputContainer, (Continuation) completion, 0)).invokeSuspend(Unit.INSTANCE);
            default:
                return (new CreatePayLambda((LoadData) this.inputContainer, (Continuation) completion, 1)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.classId) {
            case 0: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                CreatePayRequest request = (CreatePayRequest) this.inputContainer;
                SPaySdkReducer reducerSPay = request.reducerSPay;
                // The reducer is cast to EventSink to send the event, so it must implement that
                // interface.
                ShowPhoneNumberFragment event = new ShowPhoneNumberFragment(request.paymentPhone);
                ((EventSink) reducerSPay).send(event);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                LoadData loadData = (LoadData) this.inputContainer;
                String resultDataPhone = loadData.getResultDataPhone();
                CountryCallingCode selectedCountry = loadData.getSelectedCountry();
                // Preloaded data is used only when there is no result phone yet and a predefined
                // phone exists. For example, a null result phone with a predefined one gives
                // ShowContentWithPreloadedData, while any non-null result phone gives plain
                // ShowContent even if a predefined phone is set.
                if (resultDataPhone == null) {
                    String predefinedPhone = loadData.getPredefinedPhone();
                    if (predefinedPhone != null) {
                        return new ShowContentWithPreloadedData(selectedCountry, predefinedPhone);
                    }
                }

                return new ShowContent(selectedCountry);
            }
        }
    }
}
