/*
 * Zero-argument callback over an EntryPointActivity whose behaviour depends on index. With 0 it
 * returns the Parcelable stored under the "config" intent extra, cast to Config. With any other
 * value it sets the activity result to -1 (Activity.RESULT_OK) and finishes the activity.
 * EntryPointContent builds the non-zero form as its confirmation callback.
 */
package ru.evtatia.sdk.two_fa;

import android.app.Activity;
import android.os.Parcelable;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EntryPointConfigProvider implements Function0 {
    public final int index;
    public final EntryPointActivity activity;

    public EntryPointConfigProvider(EntryPointActivity entryPointActivity, int param) {
        this.index = param;
        this.activity = entryPointActivity;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        if (index == 0) {
            int stable = EntryPointActivity.$stable;
            Parcelable extra = activity.getIntent().getParcelableExtra("config");
            // A missing extra throws IllegalArgumentException rather than returning null.
            if (extra == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            return (Config) extra;
        } else {
            activity.setResult(-1);
            activity.finish();
            return Unit.INSTANCE;
        }
    }
}
