/*
 * Wraps CardSelectionViewHolder.inflate as a three-argument function object, so one shared
 * INSTANCE can be passed wherever a (LayoutInflater, ViewGroup?, Boolean) factory is expected, and
 * invoke forwards all three arguments unchanged.
 */
package spay.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CardSelectionInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    (LayoutInflater, ViewGroup?, Boolean) -> CardSelectionViewHolder {

    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): CardSelectionViewHolder {
        return CardSelectionViewHolder.inflate(inflater, group, attachToParent)
    }

    companion object {
        /**
         * The arity of 3 matches the three parameters of invoke, and the name and signature
         * strings describe the referenced inflate function.
         */
        @JvmField
        val INSTANCE: CardSelectionInflater = CardSelectionInflater(3, CardSelectionViewHolder::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lspay/sdk/databinding/SpayRvItemCardSelectionBinding;", 0)
    }
}
