/*
 * Inflates the helper item layout into a SpayRvItemHelperBinding and serves as a three-argument
 * function reference, so it can be passed where a TriTransformer is expected. apply() casts its
 * untyped arguments to an inflater, an optional parent and an attach flag. It inflates without
 * attaching, then attaches by hand if asked. It then looks up four child views by id and throws a
 * NullPointerException naming the first one that is missing. The layout root must be a
 * ConstraintLayout.
 */
package spay.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import functional.TriTransformer
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.cyleno.vaglauncher.R
import spay.sdk.view.CardLogoCompositeView
import androidx.viewbinding.ViewBindings

class HelperItemInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), TriTransformer {
    override fun apply(
        layoutInflater: Any?,
        viewGroup: Any?,
        attachToRoot: Any?
    ): Any {
        val layoutInflater = layoutInflater as LayoutInflater
        val viewGroup = viewGroup as ViewGroup?
        val attachToRoot = attachToRoot as Boolean
        return layoutInflater.inflate(
            R.layout.spay_rv_item_helper,
            viewGroup,
            false
        ).let {
            val root = it
            if (attachToRoot) {
                // Attaching needs a parent: with attachToRoot true and a null parent, this throws.
                viewGroup!!.addView(root)
            }
            val id = R.id.spay_srih_aciv_helper_icon
            val icon = ViewBindings.findChildViewById<AppCompatImageView>(root, id)
                ?: return@let throw NullPointerException(
                    "Missing required view with ID: ${
                        root.resources.getResourceName(
                            id
                        )
                    }"
                )
            val id2 = R.id.spay_srih_actv_helper_content
            val content = ViewBindings.findChildViewById<AppCompatTextView>(root, id2)
                ?: return@let throw NullPointerException(
                    "Missing required view with ID: ${
                        root.resources.getResourceName(
                            id2
                        )
                    }"
                )
            val id3 = R.id.spay_srih_actv_helper_header
            val appCompatTextView2 = ViewBindings.findChildViewById<AppCompatTextView>(root, id3)
                ?: return@let throw NullPointerException(
                    "Missing required view with ID: ${
                        root.resources.getResourceName(
                            id3
                        )
                    }"
                )
            // The cast runs only after the first three views are found, so a layout whose root is
            // not a ConstraintLayout fails here with ClassCastException.
            val root2 = root as ConstraintLayout
            val id4 = R.id.spay_srih_clcv_helper_icon
            // This view is checked for presence but is not passed into the binding.
            ViewBindings.findChildViewById<CardLogoCompositeView>(root, id4)
                ?: return@let throw NullPointerException(
                    "Missing required view with ID: ${
                        root.resources.getResourceName(
                            id4
                        )
                    }"
                )
            // The root is passed twice, once as the binding root and once as the fifth view.
            SpayRvItemHelperBinding(root2, icon, content, appCompatTextView2, root2)
        }
    }

    companion object {
        /**
         * The arity 3 and the signature match apply()'s three parameters; the shared instance
         * holds no state.
         */
        @JvmField
        val instance = HelperItemInflater(
            3, SpayRvItemHelperBinding::class.java,
            "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lspay/sdk/databinding/SpayRvItemHelperBinding;",
            0
        )
    }
}
