/*
 * Runs setup when an activity's context becomes available, and kind picks the host. Kind 0 fills
 * MainActivity's injected fields from the app's dependency graph. Any other kind installs and
 * creates the compat delegate of a CompatActivity. The host is cast to whatever type the kind
 * expects, so pairing a kind with the wrong host fails with ClassCastException.
 */
package app.di;

import androidx.fragment.app.L_2;

import app.activity.ActivityContext;
import app.canbus2.CanBusServiceStarter;
import app.compat.CompatActivity;
import app.compat.CompatDelegate;
import app.contextaware.ContextAvailableListener;
import app.di3.LazyProvider;
import app.navigation.NavigationController;
import app.payment2.InAppPaymentsRepository;
import app.payment2.PaymentsHost;
import app.checkout2.PaymentState;
import com.github.terrakok.cicerone.NavigatorHolder;
import app.settings5.SettingsStore;

import ru.cyleno.vaglauncher.MainActivity;

public final class ActivityCallback implements ContextAvailableListener {
    public final int kind;
    public final L_2 host;

    public ActivityCallback(L_2 l_2, int i) {
        this.kind = i;
        this.host = l_2;
    }

    @Override
    public final void onContextAvailable(ActivityContext context) {
        switch (this.kind) {
            case 0:
                {
                    MainActivity mainActivity = (MainActivity) this.host;
                    // The injected flag means the fields are filled at most once per activity
                    // instance, even if this callback fires again.
                    if (!mainActivity.injected) {
                        mainActivity.injected = true;
                        // The activity's component must be a FeatureFlagModule; the cast through
                        // Marker fails otherwise.
                        FeatureFlagModule featureModule = (FeatureFlagModule) ((Marker) mainActivity.component());
                        AppComponent appComponent = featureModule.component;
                        mainActivity.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                        mainActivity.payments = (InAppPaymentsRepository) appComponent.paymentsProvider.get();
                        mainActivity.paymentState = (PaymentState) appComponent.paymentStateProvider.get();
                        mainActivity.paymentsHost = (PaymentsHost) appComponent.paymentsHostProvider.get();
                        // These four controllers are wrapped with LazyProvider.lazy instead of
                        // being resolved here with get(), unlike the fields around them.
                        mainActivity.canTraceRecordingController = LazyProvider.lazy(appComponent.canTraceRecordingProvider);
                        mainActivity.unusedController = LazyProvider.lazy(appComponent.unusedControllerProvider);
                        mainActivity.navigatorHolder = (NavigatorHolder) appComponent.navigatorHolderProvider.get();
                        mainActivity.navigationController = (NavigationController) appComponent.navigationControllerProvider.get();
                        mainActivity.canBusServiceController = (CanBusServiceStarter) appComponent.canBusServiceStarterProvider.get();
                        mainActivity.widgetHostController = LazyProvider.lazy(appComponent.widgetHostProvider);
                        // Unlike the other fields, this one comes from the feature module's own
                        // DependencyProvider rather than from AppComponent.
                        mainActivity.auxController = LazyProvider.lazy(featureModule.navigator);
                    }
                    return;
                }
            default:
                {
                    CompatActivity compatActivity = (CompatActivity) this.host;
                    // install() runs before the saved-state registry call with the
                    // "androidx:appcompat" key, and both run before create(); keep that order when
                    // editing.
                    CompatDelegate delegate = compatActivity.getDelegate();
                    delegate.install();
                    compatActivity.getSavedStateRegistry().a("androidx:appcompat");
                    delegate.create();
                    return;
                }
        }
    }
}
