// SuspendLambda and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.carselection

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend body that handles each event from the fragment's event flow. create makes a copy holding
 * the event in state, and invoke runs that copy once. The body returns Unit without suspending.
 */
internal class PermissionResultLambda(
    val fragment: SettingsFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var state: Any? = null

    /**
     * Each event gets a fresh instance. The instance handed to the collector stays a template
     * whose state is null.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = PermissionResultLambda(fragment, completion as Continuation<Any?>)
        lambda.state = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as PermissionResultLambda
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        result.throwOnFailure()

        val current = state
        // A storage request starts the system dialog for read and write access together. If the
        // launcher is still null, nothing is shown.
        if (current == RequestStoragePermissions) {
            val launcher = fragment.permissionLauncher
            launcher?.launch(
                arrayOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            )
        } else if (current is CheckState) {
            // A CheckState event only shows its text as a toast.
            fragment.showToast(current.text)
        } else {
            // Any other event throws, which fails the coroutine collecting the flow.
            throw NoWhenBranchMatchedException()
        }

        return Unit
    }
}
