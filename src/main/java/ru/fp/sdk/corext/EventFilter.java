package ru.fp.sdk.corext;

import java.util.List;

/**
 * Holds the cards state for one client key and maps each event type to a handler run to
 * completion.
 */
public final class EventFilter {
    public final k3.a_2 repository;
    public final M0.q_2 settings;
    public final EventConfig config;
    public final ea.c_2 scope;
    public final Y9.A0_2 state;
    public final Y9.A0_2 stateFlow;

    public EventFilter(k3.a_2 repository, M0.q_2 settings, EventConfig config, String clientKey) {
        this.repository = repository;
        this.settings = settings;
        this.config = config;
        o8.y_2 token = o8.y_2.a;
        List fromUrlSafe = S6.u0_2.t0(new SessionToken2(1));
        o8.w_2 template = o8.w_2.a;
        CardSort sortPref = new CardSort();
        // The initial state carries only clientKey; the string fields start empty and the boolean
        // fields false.
        CardsState initial = new CardsState(clientKey, "", false, token, "", false, "", false, fromUrlSafe, template, token, token, null, null, token, null, sortPref, null);
        this.state = Y9.m0_2.c(initial);
        // state and stateFlow refer to the same object, so an update through one is seen through
        // the other.
        this.stateFlow = state;
        this.scope = ea.d_2.a();
    }

    // Runs the handler for the event's type and blocks until it yields a result.
    public final boolean accepts(Marker event) {
        r8.j_2 context = r8.j_2.a;
        if (event instanceof ActionEvent) {
            ActionEvent actionEvent = (ActionEvent) event;
            TokenRefreshCoroutine tokenRefreshCoroutine = new TokenRefreshCoroutine(null, this, actionEvent, actionEvent, this);
            Boolean result = (Boolean) V9.C_2.E(context, tokenRefreshCoroutine);
            // A null result falls through to the final false rather than throwing.
            if (result != null) {
                return result;
            }
        } else if (event instanceof ProviderWrapper) {
            ProviderWrapper providerWrapper = (ProviderWrapper) event;
            ProviderCoroutine providerCoroutine = new ProviderCoroutine(null, this, providerWrapper, providerWrapper, this);
            Boolean result = (Boolean) V9.C_2.E(context, providerCoroutine);
            if (result != null) {
                return result;
            }
        } else if (event instanceof StateEvent) {
            StateCoroutine stateCoroutine = new StateCoroutine(null, this, (StateEvent) event, this);
            Boolean result = (Boolean) V9.C_2.E(context, stateCoroutine);
            if (result != null) {
                return result;
            }
        } else if (event instanceof TimerEvent) {
            TimerCoroutine timerCoroutine = new TimerCoroutine(null, this, (TimerEvent) event, this);
            Boolean result = (Boolean) V9.C_2.E(context, timerCoroutine);
            if (result != null) {
                return result;
            }
        } else if (event instanceof EmptyCallback2) {
            EmptyCoroutine emptyCoroutine = new EmptyCoroutine(null, this, (EmptyCallback2) event, this);
            Boolean result = (Boolean) V9.C_2.E(context, emptyCoroutine);
            if (result != null) {
                return result;
            }
        } else if (event instanceof BooleanHolder) {
            ConsentSaveAction consentSaveAction = new ConsentSaveAction(null, this, (BooleanHolder) event, this);
            Boolean result = (Boolean) V9.C_2.E(context, consentSaveAction);
            if (result != null) {
                return result;
            }
        } else if (event instanceof TokenHolder) {
            TokenHolder tokenHolder = (TokenHolder) event;
            UrlValidationJob urlValidationJob = new UrlValidationJob(null, this, tokenHolder, tokenHolder, this);
            Boolean result = (Boolean) V9.C_2.E(context, urlValidationJob);
            if (result != null) {
                return result;
            }
        } else if (event instanceof StoreEvent) {
            SendLogCoroutine sendLogCoroutine = new SendLogCoroutine(null, this, (StoreEvent) event, this);
            Boolean result = (Boolean) V9.C_2.E(context, sendLogCoroutine);
            if (result != null) {
                return result;
            }
        } else {
            // Any event type not listed here throws NoWhenBranchMatchedException and does not return false.
            if (!(event instanceof ServiceEvent)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            ServiceCoroutine serviceCoroutine = new ServiceCoroutine(null, this, (ServiceEvent) event, this);
            Boolean result = (Boolean) V9.C_2.E(context, serviceCoroutine);
            if (result != null) {
                return result;
            }
        }
        // Reached only when the matched handler yielded null.
        return false;
    }
}
