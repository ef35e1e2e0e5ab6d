/*
 * Renders one SettingsLogFilesScreenState onto SettingsLogFilesFragment. The item list goes to the
 * adapter's list state, the loading flag shows or hides the loading view, and the section radio
 * group is set to the state's checked id. invoke binds the state to a fresh instance through
 * create, runs invokeSuspend synchronously and always returns Unit, ignoring what invokeSuspend
 * gives back.
 */
package app.ui.options;

import android.widget.RadioGroup;

import app.list.ItemsAdapter;
import app.databinding.SettingsLogBinding;
import app.ui.helpers.UiHelpers;
import androidx.core.view.ViewKt;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class RadioSelectionUpdate extends t8.i implements Function2<Object, Object, Object> {
    public final SettingsLogFilesFragment owner;
    public Object state;

    public RadioSelectionUpdate(SettingsLogFilesFragment settingsLogFilesFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = settingsLogFilesFragment;
    }

    @Override
    public final Continuation create(Object settingsLogFilesScreenState, Continuation continuation) {
        RadioSelectionUpdate update = new RadioSelectionUpdate(this.owner, continuation);
        update.state = settingsLogFilesScreenState;
        return update;
    }

    @Override
    public final Object invoke(Object settingsLogFilesScreenState, Object continuation) {
        SettingsLogFilesScreenState screenState = (SettingsLogFilesScreenState) settingsLogFilesScreenState;
        Continuation continuation1 = (Continuation) continuation;
        RadioSelectionUpdate update = (RadioSelectionUpdate) create(screenState, continuation1);
        Unit coroutineSingletons = Unit.INSTANCE;
        update.invokeSuspend(coroutineSingletons);
        return coroutineSingletons;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(obj);
        SettingsLogFilesScreenState settingsLogFilesScreenState = (SettingsLogFilesScreenState) this.state;
        // The list is submitted before any view is touched, so the adapter already has the new
        // items when the loading view changes.
        SettingsLogFilesFragment settingsLogFilesFragment = this.owner;
        ((ItemsAdapter) settingsLogFilesFragment.adapterLazy.getValue()).getListState().submitList((java.util.List) settingsLogFilesScreenState.getItems(), null);

        SettingsLogBinding dashboardSender = (SettingsLogBinding) settingsLogFilesFragment.getBinding();
        ViewKt.setVisible(dashboardSender.loadingView, settingsLogFilesScreenState.isLoading());
        RadioGroup radioGroup = dashboardSender.sectionGroup;
        // detach the listener so the programmatic check does not fire it
        radioGroup.setOnCheckedChangeListener(null);
        // If the id is already checked, the group stays as it is; an id of -1 clears the
        // selection.
        radioGroup.check(settingsLogFilesScreenState.getCheckedSectionButtonId());
        // A new LogSectionListener is attached for every state, so only later user taps reach the
        // fragment.
        radioGroup.setOnCheckedChangeListener(new LogSectionListener(settingsLogFilesFragment));
        return Unit.INSTANCE;
    }
}
