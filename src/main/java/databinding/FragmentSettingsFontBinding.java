// Written like the class the Android view-binding generator makes from
// res/layout/fragment_settings_font.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.cyleno.vaglauncher.R;

public final class FragmentSettingsFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView fontSize100;

  @NonNull
  public final TextView fontSize120;

  @NonNull
  public final TextView fontSize140;

  @NonNull
  public final TextView fontSize60;

  @NonNull
  public final TextView fontSize80;

  @NonNull
  public final TextView txtTitle;

  private FragmentSettingsFontBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView fontSize100, @NonNull TextView fontSize120, @NonNull TextView fontSize140, @NonNull TextView fontSize60, @NonNull TextView fontSize80, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.back = back;
    this.fontSize100 = fontSize100;
    this.fontSize120 = fontSize120;
    this.fontSize140 = fontSize140;
    this.fontSize60 = fontSize60;
    this.fontSize80 = fontSize80;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsFontBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.font_size_100;
      TextView fontSize100 = rootView.findViewById(id);
      if (fontSize100 == null) {
        break missingId;
      }

      id = R.id.font_size_120;
      TextView fontSize120 = rootView.findViewById(id);
      if (fontSize120 == null) {
        break missingId;
      }

      id = R.id.font_size_140;
      TextView fontSize140 = rootView.findViewById(id);
      if (fontSize140 == null) {
        break missingId;
      }

      id = R.id.font_size_60;
      TextView fontSize60 = rootView.findViewById(id);
      if (fontSize60 == null) {
        break missingId;
      }

      id = R.id.font_size_80;
      TextView fontSize80 = rootView.findViewById(id);
      if (fontSize80 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentSettingsFontBinding((LinearLayout) rootView, back, fontSize100, fontSize120, fontSize140, fontSize60, fontSize80, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
