/*
 * Immutable value holding a font scale, a theme resource id and a loaded flag, with value-based
 * equality, hashing and a readable text form.
 */
package app.launcher;

import androidx.fragment.app.TextJoiner;
import common.EmptyEffects;

public final class UiConfigurationSnapshot {
    public final float fontScale;
    public final int themeId;
    public final boolean isLoaded;

    public UiConfigurationSnapshot(float f, int i, boolean z) {
        this.themeId = i;
        this.fontScale = f;
        this.isLoaded = z;
    }

    /**
     * Builds a new snapshot in which each set mask bit keeps the old field: bit 1 keeps themeId,
     * bit 2 keeps fontScale, and isLoaded is always true in the copy. For example, mask 2 with i =
     * 5 gives themeId 5, the old scale and loaded true.
     */
    public static UiConfigurationSnapshot copy(UiConfigurationSnapshot s, int i, float f, int mask) {
        if ((mask & 1) != 0) {
            i = s.themeId;
        }
        if ((mask & 2) != 0) {
            f = s.fontScale;
        }
        // Acts as a null check: a null s throws NullPointerException here even when mask is 0.
        s.getClass();
        return new UiConfigurationSnapshot(f, i, true);
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UiConfigurationSnapshot) {
                UiConfigurationSnapshot version = (UiConfigurationSnapshot) o;
                // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, so equal
                // snapshots also agree in hashCode.
                if (this.themeId == version.themeId && Float.compare(this.fontScale, version.fontScale) == 0 && this.isLoaded == version.isLoaded) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.isLoaded) + EmptyEffects.combineHash(Integer.hashCode(this.themeId) * 31, this.fontScale, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("UiConfigurationSnapshot(themeId=");
        sb.append(this.themeId);
        sb.append(", fontScale=");
        sb.append(this.fontScale);
        sb.append(", isLoaded=");
        return TextJoiner.join(")", sb, this.isLoaded);
    }
}
