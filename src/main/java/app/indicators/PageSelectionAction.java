/*
 * Restores the indicator pager to a saved position and registers its page-change callback. The
 * action only acts if the fragment still shows the root of the binding it captured and the pager
 * still uses the captured adapter. It then clamps the position to the page list, jumps there
 * without animation, and registers the callback once, using the fragment's callbackRegistered
 * flag. A failure during registration is logged, not thrown.
 */
package app.indicators;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import ru.cyleno.vaglauncher.core.logger.Logger;
import app.ui.helpers.UiHelpers;
import databinding.FragmentIndicatorsBinding;

public final class PageSelectionAction implements Function0 {
    public final IndicatorsFragment fragment;
    public final FragmentIndicatorsBinding binding;
    public final MetricsCatalogState adapter;
    public final List pages;
    public final int position;

    public PageSelectionAction(IndicatorsFragment indicatorsFragment, FragmentIndicatorsBinding pagesList, MetricsCatalogState fuelHistoryState, List list, int i) {
        this.fragment = indicatorsFragment;
        this.binding = pagesList;
        this.adapter = fuelHistoryState;
        this.pages = list;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        IndicatorsFragment indicatorsFragment = this.fragment;
        View view = indicatorsFragment.getView();
        FragmentIndicatorsBinding pagesList = this.binding;
        ConstraintLayout constraintLayout = pagesList.getRoot();
        Unit unit = Unit.INSTANCE;
        // If the view was recreated after this action was built, the stale binding is left
        // untouched and nothing happens.
        if (view == constraintLayout) {
            MetricsCatalogState pagerAdapter = indicatorsFragment.pagerAdapter;
            MetricsCatalogState fuelHistoryState = this.adapter;
            if (pagerAdapter == fuelHistoryState) {
                ViewPager2 viewPager2 = pagesList.pager;
                // All three identity checks must pass, so an action queued for an old adapter does
                // nothing once it has been replaced.
                if (viewPager2.getAdapter() == fuelHistoryState) {
                    List list = this.pages;
                    int i;
                    // Clamp the requested position to the available pages
                    if (!list.isEmpty() && (i = this.position) >= 0) {
                        if (i > CollectionsKt.getLastIndex(list)) {
                            i = CollectionsKt.getLastIndex(list);
                        }
                    } else {
                        i = 0;
                    }
                    // false jumps straight to the page with no smooth scroll.
                    viewPager2.setCurrentItem(i, false);
                    // The flag stops the same callback being added again each time the action
                    // runs.
                    if (!indicatorsFragment.callbackRegistered) {
                        Object result;
                        try {
                            ViewPager2.OnPageChangeCallback callback = (ViewPager2.OnPageChangeCallback) indicatorsFragment.pageChangeCallback.getValue();
                            viewPager2.registerOnPageChangeCallback(callback);
                            // The flag is set only after registration succeeds, so a failed
                            // attempt is retried on the next run.
                            indicatorsFragment.callbackRegistered = true;
                            result = unit;
                        } catch (Throwable th) {
                            result = ResultKt.createFailure(th);
                        }
                        // exceptionOrNull gives the caught throwable, or null when registration
                        // succeeded.
                        Throwable failure = UiHelpers.exceptionOrNull(result);
                        if (failure != null) {
                            Logger.INSTANCE.e("IndicatorsFragment", "Failed register page change listener", failure);
                        }
                    }
                }
            }
        }
        return unit;
    }
}
