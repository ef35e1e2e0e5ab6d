package app.ui.options;

import android.widget.RadioGroup;

import app.list.ItemsAdapter;
import app.sender.DashboardSender;
import app.ui.helpers.UiHelpers;
import app.ui.util.ComposeHelpers;

import functional.BiTransformer;

import n8.D_2;

/**
 * Renders one screen state: it submits the items to the list, toggles the loading view and syncs
 * the checked section button.
 */
public final class RadioSelectionUpdate extends t8.i implements BiTransformer {
    public final SettingsLogFilesFragment owner;
    public Object state;

    public RadioSelectionUpdate(SettingsLogFilesFragment settingsLogFilesFragment, r8.d_2 continuation) {
        super(2, continuation);
        this.owner = settingsLogFilesFragment;
    }

    @Override
    public final r8.d_2 create(Object settingsLogFilesScreenState, r8.d_2 continuation) {
        RadioSelectionUpdate update = new RadioSelectionUpdate(this.owner, continuation);
        update.state = settingsLogFilesScreenState;
        return update;
    }

    @Override
    public final Object invoke(Object settingsLogFilesScreenState, Object continuation) {
        SettingsLogFilesScreenState screenState = (SettingsLogFilesScreenState) settingsLogFilesScreenState;
        r8.d_2 continuation1 = (r8.d_2) continuation;
        RadioSelectionUpdate update = (RadioSelectionUpdate) create(screenState, continuation1);
        D_2 coroutineSingletons = D_2.a;
        // The body never suspends, so invoke runs it inline and returns unit whatever the body
        // returns.
        update.invokeSuspend(coroutineSingletons);
        return coroutineSingletons;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = s8.a_2.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(obj);
        SettingsLogFilesScreenState settingsLogFilesScreenState = (SettingsLogFilesScreenState) this.state;
        SettingsLogFilesFragment settingsLogFilesFragment = this.owner;
        ((ItemsAdapter) settingsLogFilesFragment.adapterLazy.getValue()).listState.submit(settingsLogFilesScreenState.items, null);

        DashboardSender dashboardSender = (DashboardSender) settingsLogFilesFragment.getBinding();
        // The loading view follows isLoading on every state, so a state with isLoading false
        // always hides it.
        ComposeHelpers.setViewVisible(dashboardSender.loadingView, settingsLogFilesScreenState.isLoading);
        RadioGroup radioGroup = dashboardSender.sectionGroup;
        // detach the listener so the programmatic check does not fire it
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.check(settingsLogFilesScreenState.checkedSectionButtonId);
        // A fresh listener is attached only after the check, so user taps are handled again. The
        // order must stay detach, check, attach.
        radioGroup.setOnCheckedChangeListener(new LogSectionListener(settingsLogFilesFragment));
        return D_2.a;
    }
}
