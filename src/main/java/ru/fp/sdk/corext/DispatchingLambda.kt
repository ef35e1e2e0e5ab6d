package ru.fp.sdk.corext

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.dispatch2.LambdaDispatcher
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * One zero-argument function whose behaviour is chosen by kind. Receiver and argument are cast per
 * branch, so a mismatched pair fails with ClassCastException.
 */
class DispatchingLambda : Lambda<Any?>, () -> Any? {

    val kind: Int;

    val receiver: Any?;

    val argument: Any?;

    constructor(kind: Int, receiver: Any?, argument: Any?) : super(0) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Prefers the default factory of the owner held in the argument lazy, falling back to the
     * receiver's own default factory. Reading the lazy resolves it on the first call.
     */
    private fun factoryOf(owner: HasDefaultViewModelProviderFactory): ViewModelProvider.Factory {
        val lazy = this.argument as Lazy<*>;
        val value = lazy.value as ViewModelStoreOwner;
        val extrasDelegate = value as? HasDefaultViewModelProviderFactory;
        if (extrasDelegate != null) {
            val factory: ViewModelProvider.Factory? = extrasDelegate.defaultViewModelProviderFactory;
            if (factory != null) {
                return factory;
            }
        }
        return owner.defaultViewModelProviderFactory;
    }

    public override fun invoke(): Any? {
        // Kinds 1, 2, 6, 7, 8 and any unknown value all take the factory path.
        when (this.kind) {
            0 -> {
                val interactor = this.receiver as UserInteractor;
                // Kind 0 requires a String argument.
                return EventFilter(LambdaDispatcher(interactor, 29), interactor.settings, interactor.client, this.argument as String);
            }
            1 -> {
                return this.factoryOf(this.receiver as HasDefaultViewModelProviderFactory);
            }
            2 -> {
                return this.factoryOf(this.receiver as HasDefaultViewModelProviderFactory);
            }
            3 -> {
                val command = this.receiver as X9.n_2;
                command.z(this.argument);
                return Unit;
            }
            4 -> {
                val scrollOffsetDelegate = this.receiver as w.p_2;
                val shape = scrollOffsetDelegate.r;
                val layoutNodeWrapper = this.argument as L0.K_2;
                scrollOffsetDelegate.w = shape.d(layoutNodeWrapper.a.f(), layoutNodeWrapper.layoutDirection, layoutNodeWrapper);
                return Unit;
            }
            5 -> {
                // The result goes out through the ObjectRef, not the return value.
                val pair = J0.U_2.a;
                val orNull = L0.f_2.i(this.argument as w.L_2, pair);
                (this.receiver as Ref.ObjectRef<Any?>).element = orNull;
                return Unit;
            }
            6 -> {
                return this.factoryOf(this.receiver as HasDefaultViewModelProviderFactory);
            }
            7 -> {
                return this.factoryOf(this.receiver as HasDefaultViewModelProviderFactory);
            }
            8 -> {
                return this.factoryOf(this.receiver as HasDefaultViewModelProviderFactory);
            }
            else -> {
                return this.factoryOf(this.receiver as HasDefaultViewModelProviderFactory);
            }
        };
    }

}
