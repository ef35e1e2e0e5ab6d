// Written like the class the Android view-binding generator makes from
// res/layout/fragment_indicators.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import ru.cyleno.vaglauncher.R;

public final class FragmentIndicatorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bluetoothIcon;

  @NonNull
  public final ImageView cellularIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout dateTimeContainer;

  @NonNull
  public final ImageView doorIndicator;

  @NonNull
  public final ImageView drlIndicator;

  @NonNull
  public final ImageView handbrakeIndicator;

  @NonNull
  public final ImageView highBeamIndicator;

  @NonNull
  public final LinearLayout indicatorsContainer;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView leftTurnIndicator;

  @NonNull
  public final ImageView lowFuelIndicator;

  @NonNull
  public final ImageView nextArrow;

  @NonNull
  public final TextView outdoorTemperatureText;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageView pressBrakeIndicator;

  @NonNull
  public final ImageView prevArrow;

  @NonNull
  public final ImageView rearFogIndicator;

  @NonNull
  public final LinearLayout refuelNotification;

  @NonNull
  public final TextView refuelNotificationText;

  @NonNull
  public final ImageView rightTurnIndicator;

  @NonNull
  public final ImageView seatbeltIndicator;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final ImageView wifiIcon;

  private FragmentIndicatorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bluetoothIcon,
      @NonNull ImageView cellularIcon,
      @NonNull TextView dateText,
      @NonNull LinearLayout dateTimeContainer,
      @NonNull ImageView doorIndicator,
      @NonNull ImageView drlIndicator,
      @NonNull ImageView handbrakeIndicator,
      @NonNull ImageView highBeamIndicator,
      @NonNull LinearLayout indicatorsContainer,
      @NonNull ImageView ivSettings,
      @NonNull ImageView leftTurnIndicator,
      @NonNull ImageView lowFuelIndicator,
      @NonNull ImageView nextArrow,
      @NonNull TextView outdoorTemperatureText,
      @NonNull ViewPager2 pager,
      @NonNull ImageView pressBrakeIndicator,
      @NonNull ImageView prevArrow,
      @NonNull ImageView rearFogIndicator,
      @NonNull LinearLayout refuelNotification,
      @NonNull TextView refuelNotificationText,
      @NonNull ImageView rightTurnIndicator,
      @NonNull ImageView seatbeltIndicator,
      @NonNull TextView timeText,
      @NonNull LinearLayout topBar,
      @NonNull ImageView wifiIcon) {
    this.rootView = rootView;
    this.bluetoothIcon = bluetoothIcon;
    this.cellularIcon = cellularIcon;
    this.dateText = dateText;
    this.dateTimeContainer = dateTimeContainer;
    this.doorIndicator = doorIndicator;
    this.drlIndicator = drlIndicator;
    this.handbrakeIndicator = handbrakeIndicator;
    this.highBeamIndicator = highBeamIndicator;
    this.indicatorsContainer = indicatorsContainer;
    this.ivSettings = ivSettings;
    this.leftTurnIndicator = leftTurnIndicator;
    this.lowFuelIndicator = lowFuelIndicator;
    this.nextArrow = nextArrow;
    this.outdoorTemperatureText = outdoorTemperatureText;
    this.pager = pager;
    this.pressBrakeIndicator = pressBrakeIndicator;
    this.prevArrow = prevArrow;
    this.rearFogIndicator = rearFogIndicator;
    this.refuelNotification = refuelNotification;
    this.refuelNotificationText = refuelNotificationText;
    this.rightTurnIndicator = rightTurnIndicator;
    this.seatbeltIndicator = seatbeltIndicator;
    this.timeText = timeText;
    this.topBar = topBar;
    this.wifiIcon = wifiIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndicatorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndicatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_indicators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndicatorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bluetooth_icon;
      ImageView bluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIcon == null) {
        break missingId;
      }

      id = R.id.cellular_icon;
      ImageView cellularIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellularIcon == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.date_time_container;
      LinearLayout dateTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeContainer == null) {
        break missingId;
      }

      id = R.id.door_indicator;
      ImageView doorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (doorIndicator == null) {
        break missingId;
      }

      id = R.id.drl_indicator;
      ImageView drlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (drlIndicator == null) {
        break missingId;
      }

      id = R.id.handbrake_indicator;
      ImageView handbrakeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (handbrakeIndicator == null) {
        break missingId;
      }

      id = R.id.high_beam_indicator;
      ImageView highBeamIndicator = ViewBindings.findChildViewById(rootView, id);
      if (highBeamIndicator == null) {
        break missingId;
      }

      id = R.id.indicators_container;
      LinearLayout indicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsContainer == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.left_turn_indicator;
      ImageView leftTurnIndicator = ViewBindings.findChildViewById(rootView, id);
      if (leftTurnIndicator == null) {
        break missingId;
      }

      id = R.id.low_fuel_indicator;
      ImageView lowFuelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lowFuelIndicator == null) {
        break missingId;
      }

      id = R.id.next_arrow;
      ImageView nextArrow = ViewBindings.findChildViewById(rootView, id);
      if (nextArrow == null) {
        break missingId;
      }

      id = R.id.outdoor_temperature_text;
      TextView outdoorTemperatureText = ViewBindings.findChildViewById(rootView, id);
      if (outdoorTemperatureText == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.press_brake_indicator;
      ImageView pressBrakeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pressBrakeIndicator == null) {
        break missingId;
      }

      id = R.id.prev_arrow;
      ImageView prevArrow = ViewBindings.findChildViewById(rootView, id);
      if (prevArrow == null) {
        break missingId;
      }

      id = R.id.rear_fog_indicator;
      ImageView rearFogIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rearFogIndicator == null) {
        break missingId;
      }

      id = R.id.refuel_notification;
      LinearLayout refuelNotification = ViewBindings.findChildViewById(rootView, id);
      if (refuelNotification == null) {
        break missingId;
      }

      id = R.id.refuel_notification_text;
      TextView refuelNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (refuelNotificationText == null) {
        break missingId;
      }

      id = R.id.right_turn_indicator;
      ImageView rightTurnIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rightTurnIndicator == null) {
        break missingId;
      }

      id = R.id.seatbelt_indicator;
      ImageView seatbeltIndicator = ViewBindings.findChildViewById(rootView, id);
      if (seatbeltIndicator == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.wifi_icon;
      ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiIcon == null) {
        break missingId;
      }

      return new FragmentIndicatorsBinding((ConstraintLayout) rootView, bluetoothIcon, cellularIcon, dateText, dateTimeContainer, doorIndicator, drlIndicator, handbrakeIndicator, highBeamIndicator, indicatorsContainer, ivSettings, leftTurnIndicator, lowFuelIndicator, nextArrow, outdoorTemperatureText, pager, pressBrakeIndicator, prevArrow, rearFogIndicator, refuelNotification, refuelNotificationText, rightTurnIndicator, seatbeltIndicator, timeText, topBar, wifiIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
