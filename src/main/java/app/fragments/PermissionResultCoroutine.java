/*
 * Runs as a coroutine body that starts a permission request, through the fragment's
 * resultLauncher, for the string array it receives. invoke makes a fresh instance through create
 * that holds the array, runs invokeSuspend once with Unit, and returns Unit without suspending.
 */
package app.fragments;

import androidx.activity.result.ActivityResultLauncher;
import app.ui.helpers.UiHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PermissionResultCoroutine extends SuspendLambda implements Function2 {
    public Object permissions;
    public final SettingsAppWarningsFragment fragment;

    public PermissionResultCoroutine(SettingsAppWarningsFragment settingsAppWarningsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = settingsAppWarningsFragment;
    }

    @Override
    public final Continuation create(Object permissions, Continuation continuation) {
        PermissionResultCoroutine permissionResultCoroutine = new PermissionResultCoroutine(this.fragment, continuation);
        permissionResultCoroutine.permissions = permissions;
        return permissionResultCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a String array and the second a Continuation, or the casts
        // throw before the body runs.
        PermissionResultCoroutine permissionResultCoroutine = (PermissionResultCoroutine) create((String[]) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        permissionResultCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(obj);
        String[] strArr = (String[]) this.permissions;
        ActivityResultLauncher resultLauncher = this.fragment.resultLauncher;
        // The launcher is read at run time. While it is null the request is dropped silently, and
        // the coroutine still completes with Unit.
        if (resultLauncher != null) {
            resultLauncher.launch(strArr);
        }
        return Unit.INSTANCE;
    }
}
