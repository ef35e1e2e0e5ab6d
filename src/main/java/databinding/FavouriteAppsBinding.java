// Written like the class the Android view-binding generator makes from
// res/layout/fragment_favourite_apps.xml; FavouriteAppsFragment.createBinding looks its views up.
package databinding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FavouriteAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppSlotsBinding slots;

  @NonNull
  public final ImageView back;

  public FavouriteAppsBinding(@NonNull ConstraintLayout rootView, @NonNull AppSlotsBinding slots,
      @NonNull ImageView back) {
    this.rootView = rootView;
    this.slots = slots;
    this.back = back;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
