/*
 * Function0 that builds one of two MainActivity dependencies, picked by kind. Kind 0 gives a new
 * ScreenNavigator bound to the activity, and any other kind inflates activity_main and wraps its
 * views in an ActivityMainBinding. Every invoke call creates a new object, so any caching is left
 * to whoever holds this function.
 */
package app.di;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.jetradarmobile.snowfall.SnowfallView;

import kotlin.jvm.functions.Function0;

import app.databinding.ActivityMainBinding;
import app.navigation.ScreenNavigator;
import ru.cyleno.vaglauncher.MainActivity;
import ru.cyleno.vaglauncher.R;

public final class MainLayoutProvider implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainLayoutProvider(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MainActivity owner = this.activity;
                int marker = MainActivity.stable;
                return new ScreenNavigator(owner);
            }
            default: {
                // Inflating with a null parent and attachToRoot false returns the root detached,
                // so it has to be attached elsewhere before it appears on screen.
                MainActivity owner = this.activity;
                int marker = MainActivity.stable;
                // Inflates the main layout and binds its views; a missing view is reported by its resource name.
                View inflate = owner.getLayoutInflater().inflate(R.layout.activity_main, null, false);
                // missingId is set just before each lookup, so a null result leaves it naming the
                // view that failed; for example, if iv_bg is absent the checks pass content and
                // fake_compose, and the message reports iv_bg.
                int missingId = R.id.can_trace_indicator;
                LinearLayout linearLayout = (LinearLayout) V4.V_2.S(inflate, R.id.can_trace_indicator);
                if (linearLayout != null) {
                    missingId = R.id.can_trace_indicator_dot;
                    View indicatorDot = V4.V_2.S(inflate, R.id.can_trace_indicator_dot);
                    if (indicatorDot != null) {
                        missingId = R.id.can_trace_indicator_text;
                        TextView textView = (TextView) V4.V_2.S(inflate, R.id.can_trace_indicator_text);
                        if (textView != null) {
                            missingId = R.id.content;
                            FrameLayout frameLayout = (FrameLayout) V4.V_2.S(inflate, R.id.content);
                            if (frameLayout != null) {
                                missingId = R.id.fake_compose;
                                ComposeView composeView = (ComposeView) V4.V_2.S(inflate, R.id.fake_compose);
                                if (composeView != null) {
                                    missingId = R.id.iv_bg;
                                    ImageView imageView = (ImageView) V4.V_2.S(inflate, R.id.iv_bg);
                                    if (imageView != null) {
                                        missingId = R.id.snowfall;
                                        SnowfallView snowfallView = (SnowfallView) V4.V_2.S(inflate, R.id.snowfall);
                                        if (snowfallView != null) {
                                            // The layout root must be a FrameLayout for this cast
                                            // to succeed; content and fake_compose are only
                                            // checked for presence and are not passed to the
                                            // binding.
                                            return new ActivityMainBinding((FrameLayout) inflate, linearLayout, indicatorDot, textView, imageView, snowfallView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the numeric ID
                // into its full package:type/name form for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        }
    }
}
