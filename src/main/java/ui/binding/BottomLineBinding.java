/*
 * View binding for a LinearLayout that must contain bottom_line, bottom_line_left_side and
 * bottom_line_right_side children. bind and bindAlternate run the same checks in the same order
 * and differ only in the variant they record, 0 or 1. getRoot returns the same root for either
 * variant, and the found children are not kept.
 */
package ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import ru.cyleno.vaglauncher.R;

public final class BottomLineBinding implements ViewBinding {
	@NonNull
	public final LinearLayout root;
	public final int variant;

	public BottomLineBinding(@NonNull LinearLayout rootView, int variant) {
		this.variant = variant;
		this.root = rootView;
	}

	@NonNull
	@Override
	public View getRoot() {
		switch (variant) {
			case 0:
				return root;
			default:
				return root;
		}
	}

	@NonNull
	public static BottomLineBinding bind(@NonNull View rootView) {
		int id;

		// id is set before each lookup, so breaking out leaves it on the first missing view, which
		// the exception names; with the left side missing, the second check breaks and
		// bottom_line_left_side is reported.
		missingId:
		{
			id = R.id.bottom_line;
			if (ViewBindings.findChildViewById(rootView, R.id.bottom_line) == null) {
				break missingId;
			}

			id = R.id.bottom_line_left_side;
			if (ViewBindings.findChildViewById(rootView, R.id.bottom_line_left_side) == null) {
				break missingId;
			}

			id = R.id.bottom_line_right_side;
			if (ViewBindings.findChildViewById(rootView, R.id.bottom_line_right_side) == null) {
				break missingId;
			}

			// The root itself is cast, so a root of another type throws ClassCastException even
			// when all three children exist.
			return new BottomLineBinding((LinearLayout) rootView, 0);
		}

		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static BottomLineBinding bindAlternate(@NonNull View view) {
		int id;

		missingId:
		{
			id = R.id.bottom_line;
			if (ViewBindings.findChildViewById(view, R.id.bottom_line) == null) {
				break missingId;
			}

			id = R.id.bottom_line_left_side;
			if (ViewBindings.findChildViewById(view, R.id.bottom_line_left_side) == null) {
				break missingId;
			}

			id = R.id.bottom_line_right_side;
			if (ViewBindings.findChildViewById(view, R.id.bottom_line_right_side) == null) {
				break missingId;
			}

			// Same as bind except for variant 1.
			return new BottomLineBinding((LinearLayout) view, 1);
		}

		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
