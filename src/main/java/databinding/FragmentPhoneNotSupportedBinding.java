// Written like the class the Android view-binding generator makes from
// res/layout/fragment_phone_not_supported.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.cyleno.vaglauncher.R;

public final class FragmentPhoneNotSupportedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDemo;

  private FragmentPhoneNotSupportedBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDemo) {
    this.rootView = rootView;
    this.btnDemo = btnDemo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneNotSupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneNotSupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone_not_supported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneNotSupportedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_demo;
      Button btnDemo = rootView.findViewById(id);
      if (btnDemo == null) {
        break missingId;
      }

      return new FragmentPhoneNotSupportedBinding((ConstraintLayout) rootView, btnDemo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
