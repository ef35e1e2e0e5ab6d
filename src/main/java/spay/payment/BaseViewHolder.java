/*
 * Abstract RecyclerView holder that keeps its binding, uses the binding's root as the row, and
 * leaves bind(Object) to subclasses.
 */
package spay.payment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public BaseViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract void bind(Object obj);
}
