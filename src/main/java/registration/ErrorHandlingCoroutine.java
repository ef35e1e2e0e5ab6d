/*
 * Coroutine body that reports a registration failure to RegistrationViewModel. It first dispatches
 * RegistrationFinished. It then turns the captured Throwable into text through the view model's
 * message mapper and dispatches a RegisterError carrying that text. create copies the owner and
 * the error into a new instance, and invoke runs that copy at once, so the body completes without
 * suspending.
 */
package registration;

import app.ui.helpers.UiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ErrorHandlingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RegistrationViewModel owner;
    /**
     * The failure to report. create carries it into every copy, so each run maps the same error.
     */
    public final Throwable value;

    public ErrorHandlingCoroutine(RegistrationViewModel registrationViewModel, Throwable th2, Continuation continuation) {
        super(2, continuation);
        this.owner = registrationViewModel;
        this.value = th2;
    }

    @Override  // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorHandlingCoroutine(this.owner, this.value, continuation);
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ErrorHandlingCoroutine errorHandlingCoroutine =
                (ErrorHandlingCoroutine)this.create(((CoroutineScope) obj), ((Continuation) obj2));
        Unit obj3 = Unit.INSTANCE;
        errorHandlingCoroutine.invokeSuspend(obj3);

        return obj3;
    }

    @Override  // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failure carried in the resume result is thrown before either event is dispatched.
        UiHelpers.throwIfFailure(obj);

        // RegistrationFinished goes out before RegisterError. Swapping the two lines changes the
        // order in which the view model receives them.
        RegistrationFinished obj2 = RegistrationFinished.INSTANCE;
        RegistrationViewModel viewModel = this.owner;
        viewModel.dispatch(obj2);

        Throwable error = this.value;
        String message = viewModel.getMessageMapper().toMessage(error);
        viewModel.dispatch(new RegisterError(message));

        return Unit.INSTANCE;
    }
}
