/*
 * Fragment lifecycle callback that forwards b to attachAction with the host activity and the
 * fragment, and forwards c to cleanupAction with the host activity alone.
 */
package ru.fp.sdk.corext;

import app.ui.compose.DashboardSender;

public final class ActivityFragmentCallbacks extends androidx.fragment.app.e0_2 {

    public final DashboardSender attachAction;

    public final ActivityCallbackLambda cleanupAction;

    public ActivityFragmentCallbacks(DashboardSender dashboardSender, ActivityCallbackLambda activityCallbackLambda) {
        this.attachAction = dashboardSender;
        this.cleanupAction = activityCallbackLambda;
    }

    @Override
    public final void b(androidx.fragment.app.G_2 fragment) {
        androidx.fragment.app.L_2 activity = fragment.getActivity();
        // While the fragment has no host activity the action is skipped, so attachAction never
        // receives a null activity; c follows the same rule for cleanupAction.
        if (activity != null) {
            this.attachAction.invoke(activity, fragment);
        }
    }

    @Override
    public final void c(androidx.fragment.app.G_2 fragment) {
        androidx.fragment.app.L_2 activity = fragment.getActivity();
        if (activity != null) {
            this.cleanupAction.invoke(activity);
        }
    }

}
