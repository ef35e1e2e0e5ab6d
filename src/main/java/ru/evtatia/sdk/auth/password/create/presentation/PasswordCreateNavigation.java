/*
 * One Function0 class that serves two navigation callbacks, chosen by $r8$classId. Id 0 dispatches
 * DisplayPassword with the route's process type. Any other id dispatches ValidateBeforeSubmit with
 * the process type, the process id and the expiry. Both read the PasswordCreate route at call time
 * and return Unit.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import actions.ActionSink;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime;
import ru.evtatia.sdk.auth.password.create.DisplayPassword;
import ru.evtatia.sdk.auth.password.create.ValidateBeforeSubmit;
import ru.evtatia.sdk.auth.router.PasswordCreate;

public final class PasswordCreateNavigation implements Function0 {
    /**
     * Fixed at construction, so a given instance always takes the same branch.
     */
    public final int $r8$classId;
    public final ActionSink router;
    public final PasswordCreate route;

    public PasswordCreateNavigation(ActionSink actionSink, PasswordCreate passwordCreate, int classId) {
        this.$r8$classId = classId;
        this.router = actionSink;
        this.route = passwordCreate;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.router.dispatch(new DisplayPassword(this.route.getProcessType()));
                break;
            // Every id other than 0 lands here, not only 1.
            default:
                PasswordCreate passwordCreate = this.route;
                WrappedOffsetDateTime expireAt = passwordCreate.getExpireAt();
                // A null expireAt is passed on as null instead of calling getValue, which would
                // throw; otherwise the unwrapped value is passed.
                this.router.dispatch(new ValidateBeforeSubmit(passwordCreate.getProcessType(), passwordCreate.getProcessId(), expireAt != null ? expireAt.getValue() : null));
                break;
        }
        return Unit.INSTANCE;
    }
}
