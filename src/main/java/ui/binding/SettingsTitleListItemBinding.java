/*
 * Inflates the settings title list item layout and binds its icon and txt_title children, throwing
 * a NullPointerException that names the first one missing.
 */
package ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.cyleno.vaglauncher.R;

public final class SettingsTitleListItemBinding implements ViewBinding {
	@NonNull
	public final LinearLayout root;

	@NonNull
	public final ImageView icon;

	@NonNull
	public final TextView title;

	public SettingsTitleListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
	@NonNull TextView title) {
		this.root = rootView;
		this.icon = icon;
		this.title = title;
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}

	@NonNull
	public static SettingsTitleListItemBinding inflate(@NonNull LayoutInflater inflater,
	@Nullable ViewGroup parent) {
		int id;
		// attachToRoot is false, so parent only supplies layout params and the caller must add the
		// row itself.
		View view = inflater.inflate(R.layout.core_ui_item_settings_title_list_item, parent, false);

		missingId:
		{
			// id is assigned before each lookup, so the message names the view not found; icon is
			// checked before txt_title.
			id = R.id.icon;
			ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
			if (icon == null) {
				break missingId;
			}

			id = R.id.txt_title;
			TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, id);
			if (txtTitle == null) {
				break missingId;
			}

			// The inflated root must be a LinearLayout or this cast throws ClassCastException.
			return new SettingsTitleListItemBinding((LinearLayout) view, icon, txtTitle);
		}

		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
