/*
 * Passes a long click on a view to the view holder's onItemLongClick callback, together with the
 * item this listener was built for.
 */
package allapps;

import android.view.View;

import app.ui4.ApplicationUiItem;

public final class ItemLongClickListener implements android.view.View.OnLongClickListener {
	public final AppViewHolder presenter;
	public final ApplicationUiItem item;

	public ItemLongClickListener(
		AppViewHolder presenter,
		ApplicationUiItem item
	) {
		this.presenter = presenter;
		this.item = item;
	}

	@Override
	public final boolean onLongClick(View v) {
		presenter.onItemLongClick.invoke(item);
		// Returning true marks the long click as consumed, so Android handles it no further.
		return true;
	}
}
