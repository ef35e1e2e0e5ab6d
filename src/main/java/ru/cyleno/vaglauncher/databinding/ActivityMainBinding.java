// Written like the class the Android view-binding generator makes from res/layout/activity_main.xml.
package ru.cyleno.vaglauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.jetradarmobile.snowfall.SnowfallView;
import ru.cyleno.vaglauncher.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View actionButton;

  @NonNull
  public final LinearLayout canTraceIndicator;

  @NonNull
  public final View canTraceIndicatorDot;

  @NonNull
  public final TextView canTraceIndicatorText;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ComposeView fakeCompose;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final SnowfallView snowfall;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull View actionButton,
      @NonNull LinearLayout canTraceIndicator,
      @NonNull View canTraceIndicatorDot, @NonNull TextView canTraceIndicatorText,
      @NonNull FrameLayout content, @NonNull ComposeView fakeCompose, @NonNull ImageView ivBg,
      @NonNull SnowfallView snowfall) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.canTraceIndicator = canTraceIndicator;
    this.canTraceIndicatorDot = canTraceIndicatorDot;
    this.canTraceIndicatorText = canTraceIndicatorText;
    this.content = content;
    this.fakeCompose = fakeCompose;
    this.ivBg = ivBg;
    this.snowfall = snowfall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      View actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.can_trace_indicator;
      LinearLayout canTraceIndicator = rootView.findViewById(id);
      if (canTraceIndicator == null) {
        break missingId;
      }

      id = R.id.can_trace_indicator_dot;
      View canTraceIndicatorDot = rootView.findViewById(id);
      if (canTraceIndicatorDot == null) {
        break missingId;
      }

      id = R.id.can_trace_indicator_text;
      TextView canTraceIndicatorText = rootView.findViewById(id);
      if (canTraceIndicatorText == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fake_compose;
      ComposeView fakeCompose = rootView.findViewById(id);
      if (fakeCompose == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.snowfall;
      SnowfallView snowfall = rootView.findViewById(id);
      if (snowfall == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, actionButton, canTraceIndicator, canTraceIndicatorDot,
          canTraceIndicatorText, content, fakeCompose, ivBg, snowfall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
