/*
 * Coroutine body that moves to a success screen. It dispatches LoadingEvent to the owning
 * RegistrationViewModel, takes the Cicerone Router from the view model's router holder, and
 * navigates to a FragmentProvider that wraps a kind 0 SuccessScreenAction. That action is built
 * from the captured email and ParsedErrorException. create copies the three captured values into a
 * fresh instance, and invoke runs that copy immediately and returns Unit.
 */
package registration;

import app.concurrency.ContextHolder;
import app.coroutine.Continuation;
import app.coroutine.context.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.fragment.FragmentProvider;
import app.lang.Unit;
import com.github.terrakok.cicerone.Router;
import app.network.ParsedErrorException;
import app.ui.helpers.UiHelpers;

import functional.BiTransformer;

public final class LaunchSuccessCoroutine extends SuspendLambda implements BiTransformer {
    public final String email;
    public final RegistrationViewModel owner;
    /**
     * Carries the title and details that SuccessScreenAction passes on with the email; it must be
     * non-null when the screen is created.
     */
    public final ParsedErrorException request;

    public LaunchSuccessCoroutine(RegistrationViewModel registrationViewModel, String str, ParsedErrorException parsedErrorException, Continuation continuation) {
        super(2, continuation);
        this.owner = registrationViewModel;
        this.email = str;
        this.request = parsedErrorException;
    }

    @Override  // app.coroutine.context.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchSuccessCoroutine(this.owner, this.email, this.request, continuation);
    }

    @Override  // functional.BiTransformer
    public final Object invoke(Object obj, Object obj2) {
        LaunchSuccessCoroutine launchSuccessCoroutine =
                (LaunchSuccessCoroutine)this.create(((ContextHolder) obj), ((Continuation) obj2));
        Unit obj3 = Unit.INSTANCE;
        launchSuccessCoroutine.invokeSuspend(obj3);
        return obj3;
    }

    @Override  // app.coroutine.context.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failure carried in the resume result is thrown before LoadingEvent or any navigation.
        UiHelpers.throwIfFailure(obj);

        LoadingEvent obj2 = LoadingEvent.INSTANCE;
        this.owner.dispatch(obj2);

        // Fetched from the view model's holder on each run and cast to Router.
        Router router = (Router) this.owner.router.getValue();

        // Kind 0 selects the first case in SuccessScreenAction.create.
        router.navigateTo(new FragmentProvider(new SuccessScreenAction(this.email, this.request, 0)));

        return Unit.INSTANCE;
    }
}
