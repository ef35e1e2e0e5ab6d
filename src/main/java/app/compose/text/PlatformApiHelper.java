/*
 * Groups one-line static wrappers over Android platform calls covering broadcast sending, activity
 * and broadcast options, a namespaced JobScheduler and text segment finders. The two cast helpers
 * throw ClassCastException when given an object of the wrong type.
 */
package app.compose.text;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class PlatformApiHelper {
    public static void sendBroadcastWithOptions(Context ctx, Intent intent, Bundle options) {
        // The null receiver permission means receivers need no permission; options carries the
        // broadcast options bundle.
        ctx.sendBroadcast(intent, (String) null, options);
    }

    public static void noop() { }

    public static ActivityOptions withBackgroundStartMode(ActivityOptions opts) {
        return opts.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static BroadcastOptions withShareIdentity(BroadcastOptions opts) {
        return opts.setShareIdentityEnabled(true);
    }

    public static JobScheduler forWorkNamespace(JobScheduler jobScheduler) {
        // Returns a scheduler that schedules and lists only jobs in this fixed namespace.
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static Activity.ScreenCaptureCallback asScreenCaptureCallback(Object callback) {
        return (Activity.ScreenCaptureCallback) callback;
    }

    /**
     * Finds grapheme cluster boundaries in charSequence, measured with textPaint.
     */
    public static GraphemeClusterSegmentFinder createGraphemeSegmentFinder(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    public static SegmentFinder asSegmentFinder(Object segmentFinder) {
        return (SegmentFinder) segmentFinder;
    }
}
