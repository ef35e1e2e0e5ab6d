/*
 * RecyclerView row holder that keeps its view binding and uses the binding's root as the item
 * view.
 */
package spay.payment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BankViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public BankViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
