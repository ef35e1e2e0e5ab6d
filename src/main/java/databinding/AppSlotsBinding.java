// Written like the class the Android view-binding generator makes from
// res/layout/app_slots.xml (the eight favourites slots, each an included app_item).
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.cyleno.vaglauncher.R;

public final class AppSlotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppItemBinding slot1;

  @NonNull
  public final AppItemBinding slot2;

  @NonNull
  public final AppItemBinding slot3;

  @NonNull
  public final AppItemBinding slot4;

  @NonNull
  public final AppItemBinding slot5;

  @NonNull
  public final AppItemBinding slot6;

  @NonNull
  public final AppItemBinding slot7;

  @NonNull
  public final AppItemBinding slot8;

  private AppSlotsBinding(@NonNull LinearLayout rootView, @NonNull AppItemBinding slot1, @NonNull AppItemBinding slot2, @NonNull AppItemBinding slot3, @NonNull AppItemBinding slot4, @NonNull AppItemBinding slot5, @NonNull AppItemBinding slot6, @NonNull AppItemBinding slot7, @NonNull AppItemBinding slot8) {
    this.rootView = rootView;
    this.slot1 = slot1;
    this.slot2 = slot2;
    this.slot3 = slot3;
    this.slot4 = slot4;
    this.slot5 = slot5;
    this.slot6 = slot6;
    this.slot7 = slot7;
    this.slot8 = slot8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSlotsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.slot1;
      View slot1View = rootView.findViewById(id);
      if (slot1View == null) {
        break missingId;
      }
      AppItemBinding slot1 = AppItemBinding.bind(slot1View);

      id = R.id.slot2;
      View slot2View = rootView.findViewById(id);
      if (slot2View == null) {
        break missingId;
      }
      AppItemBinding slot2 = AppItemBinding.bind(slot2View);

      id = R.id.slot3;
      View slot3View = rootView.findViewById(id);
      if (slot3View == null) {
        break missingId;
      }
      AppItemBinding slot3 = AppItemBinding.bind(slot3View);

      id = R.id.slot4;
      View slot4View = rootView.findViewById(id);
      if (slot4View == null) {
        break missingId;
      }
      AppItemBinding slot4 = AppItemBinding.bind(slot4View);

      id = R.id.slot5;
      View slot5View = rootView.findViewById(id);
      if (slot5View == null) {
        break missingId;
      }
      AppItemBinding slot5 = AppItemBinding.bind(slot5View);

      id = R.id.slot6;
      View slot6View = rootView.findViewById(id);
      if (slot6View == null) {
        break missingId;
      }
      AppItemBinding slot6 = AppItemBinding.bind(slot6View);

      id = R.id.slot7;
      View slot7View = rootView.findViewById(id);
      if (slot7View == null) {
        break missingId;
      }
      AppItemBinding slot7 = AppItemBinding.bind(slot7View);

      id = R.id.slot8;
      View slot8View = rootView.findViewById(id);
      if (slot8View == null) {
        break missingId;
      }
      AppItemBinding slot8 = AppItemBinding.bind(slot8View);

      return new AppSlotsBinding((LinearLayout) rootView, slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
