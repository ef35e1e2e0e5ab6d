/*
 * Suspend lambda that turns a list of AppInfo into ApplicationUiItem entries and writes them into
 * the view model's state flow. create builds a new instance that holds the list in items. invoke
 * runs that instance's invokeSuspend at once. invokeSuspend does the mapping and publishing
 * without ever suspending.
 */
package allapps;

import app.ui.helpers.UiHelpers;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlowImpl;

import model.AppInfo;

import app.ui4.ApplicationUiItem;

import java.util.ArrayList;

import java.util.List;

/**
 * Maps the loaded apps to UI items and publishes them in the view model's state.
 */
public final class ItemsMapper extends SuspendLambda implements Function2 {
    /**
     * Holds the list passed to create; invokeSuspend casts it to List, so it must be set before
     * invokeSuspend runs.
     */
    public Object items;

    public final AllAppsViewModel viewModel;

    public ItemsMapper(final AllAppsViewModel allAppsProvider, final Continuation completion) {
        super(2, completion);
        viewModel = allAppsProvider;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        final ItemsMapper mapper = new ItemsMapper(viewModel, continuation);
        mapper.items = obj;
        return mapper;
    }

    @Override
    public final Object invoke(final Object obj, final Object continuation) {
        final ItemsMapper mapper = (ItemsMapper)this.create((List)obj, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped, so callers always get Unit.
        mapper.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(obj);
        Iterable apps = (List) items;
        // The capacity is the list's size, because apps is a Collection.
        ArrayList uiItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(apps, 10));

        for (final Object element : apps) {
            final AppInfo item = (AppInfo)element;
            ApplicationUiItem uiItem = new ApplicationUiItem(item.packageName, item.appName);
            uiItems.add(uiItem);
        }
        final StateFlowImpl stateFlow = viewModel.state;
        // An empty apps list still publishes a state, with an empty item list.
        AllAppsScreenState copy = AllAppsScreenState.copy((AllAppsScreenState)stateFlow.getValue(), uiItems, null, null, 6);
        stateFlow.updateState(null, copy);
        return Unit.INSTANCE;
    }
}
