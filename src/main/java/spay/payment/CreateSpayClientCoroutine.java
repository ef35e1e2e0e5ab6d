/*
 * Suspend block that starts an SdkSession. create makes a copy holding the scope object it is
 * given. invokeSuspend builds a new SdkSession from context, factory and client, passes it to
 * V9.C_2.A together with that scope and the constant 3, and returns n8.D_2.a.
 */
package spay.payment;

import android.content.Context;

import spay.sdk.SdkConfig;
import spay.sdk.SdkSession;

public final class CreateSpayClientCoroutine extends t8.i implements kotlin.jvm.functions.Function2 {

    public final Context context;

    public Object scope;

    public final kotlin.jvm.functions.Function1 factory;

    public final SdkConfig client;

    public CreateSpayClientCoroutine(
            Context context,
            kotlin.jvm.functions.Function1 factory,
            SdkConfig client,
            r8.d_2 completion
    ) {
        super(2, completion);
        this.context = context;
        this.factory = factory;
        this.client = client;
    }

    @Override
    public final r8.d_2 create(Object obj, r8.d_2 completion) {
        CreateSpayClientCoroutine continuation = new CreateSpayClientCoroutine(
                context, factory, client, completion
        );
        continuation.scope = obj;
        return continuation;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // invoke ignores what invokeSuspend returns and always answers n8.D_2.a.
        CreateSpayClientCoroutine continuation = (CreateSpayClientCoroutine) create(param1, (r8.d_2) param2);
        n8.D_2 unit = n8.D_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object param1) {
        s8.a_2 coroutineSuspended = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(param1);
        // scope is set only by create, and the cast needs a V9.z_2, so this body runs on copies
        // made by create.
        V9.C_2.A(
                (V9.z_2) scope,
                null,
                null,
                new SdkSession(context, factory, client, null),
                3
        );
        return n8.D_2.a;
    }
}
