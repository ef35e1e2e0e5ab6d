/*
 * Immutable value holding whether the failure screen shows a support button, with equality and
 * hashing based on that one flag.
 */
package ru.evtatia.sdk.auth.finishing.failure;

import androidx.fragment.app.G0_2;

/**
 * Content for failure screen
 */
public final class FailureContent {
    public final boolean showSupportButton;

    public FailureContent(boolean showSupportButton) {
        this.showSupportButton = showSupportButton;
    }

    @Override
    public final String toString() {
        return G0_2.n(")", new StringBuilder("Content(showSupportButton="), showSupportButton);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FailureContent)) {
            return false;
        }
        FailureContent other = (FailureContent) o;
        // Two instances are equal exactly when their flags match, consistent with hashCode below.
        return showSupportButton == other.showSupportButton;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false.
        return Boolean.hashCode(showSupportButton);
    }
}
