/*
 * Function object that adapts CardSelectionViewHolder.inflate to a three-argument function, for
 * use wherever an inflater function is expected.
 */
package spay.payment

import android.view.LayoutInflater
import android.view.ViewGroup

internal object SelectionCardInflaterFunction : Function3<LayoutInflater, ViewGroup?, Boolean, CardSelectionViewHolder> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardSelectionViewHolder =
        CardSelectionViewHolder.inflate(inflater, parent, attachToParent)
}
