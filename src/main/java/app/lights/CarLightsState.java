/*
 * Immutable snapshot of five car light flags: left turn, right turn, fog, low beam and high beam.
 * Instances are never changed; copy derives a new snapshot from an existing one, choosing per flag
 * between the old value and a supplied one. Equality and hashing cover all five flags, so two
 * snapshots with the same flags behave as the same key in hashed collections.
 */
package app.lights;

import androidx.fragment.app.G0_2;

import util.ByteDecoder;

public final class CarLightsState {

    public final boolean leftTurnLightEnabled;

    public final boolean rightTurnLightEnabled;

    public final boolean fogLightEnabled;

    public final boolean lowBeamEnabled;

    public final boolean highBeamEnabled;

    /**
     * All five lights off.
     */
    public CarLightsState() {
        this(false, false, false, false, false);
    }

    public CarLightsState(boolean leftTurnLightEnabled, boolean rightTurnLightEnabled, boolean fogLightEnabled,
            boolean lowBeamEnabled, boolean highBeamEnabled) {
        this.leftTurnLightEnabled = leftTurnLightEnabled;
        this.rightTurnLightEnabled = rightTurnLightEnabled;
        this.fogLightEnabled = fogLightEnabled;
        this.lowBeamEnabled = lowBeamEnabled;
        this.highBeamEnabled = highBeamEnabled;
    }

    // Each set bit of mask takes that value from state instead of the given argument.
    public static CarLightsState copy(CarLightsState state, boolean leftTurnLightEnabled, boolean rightTurnLightEnabled,
            boolean fogLightEnabled, boolean lowBeamEnabled, boolean highBeamEnabled, int mask) {
        // Example: mask 5 (bits 1 and 4) keeps left turn and fog from state and takes right turn,
        // low beam and high beam from the arguments. Mask 0x1F returns a copy of state, and mask 0
        // ignores it. Only the low five bits are read, and when all of them are clear state is
        // never dereferenced.
        boolean left = (mask & 1) != 0 ? state.leftTurnLightEnabled : leftTurnLightEnabled;
        boolean right = (mask & 2) != 0 ? state.rightTurnLightEnabled : rightTurnLightEnabled;
        boolean fog = (mask & 4) != 0 ? state.fogLightEnabled : fogLightEnabled;
        boolean lowBeam = (mask & 8) != 0 ? state.lowBeamEnabled : lowBeamEnabled;
        boolean highBeam = (mask & 0x10) != 0 ? state.highBeamEnabled : highBeamEnabled;
        return new CarLightsState(left, right, fog, lowBeam, highBeam);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof CarLightsState))
            return false;
        obj = (CarLightsState) obj;
        if (leftTurnLightEnabled != ((CarLightsState) (obj)).leftTurnLightEnabled)
            return false;
        if (rightTurnLightEnabled != ((CarLightsState) (obj)).rightTurnLightEnabled)
            return false;
        if (fogLightEnabled != ((CarLightsState) (obj)).fogLightEnabled)
            return false;
        if (lowBeamEnabled != ((CarLightsState) (obj)).lowBeamEnabled)
            return false;
        return highBeamEnabled == ((CarLightsState) (obj)).highBeamEnabled;
    }

    @Override
    public final int hashCode() {
        // Folds the first four flags in field order through combineHash with multiplier 31, then
        // adds the high beam hash. It reads the same five fields as equals, so equal states hash
        // alike.
        return Boolean.hashCode(highBeamEnabled) + ByteDecoder.combineHash(ByteDecoder.combineHash(ByteDecoder.combineHash(Boolean.hashCode(leftTurnLightEnabled) * 31, rightTurnLightEnabled, 31), fogLightEnabled, 31), lowBeamEnabled, 31);
    }

    @Override
    public final String toString() {
        return G0_2.n(")",
                new StringBuilder("CarLightsState(isLeftTurnLightEnabled=").append(leftTurnLightEnabled)
                .append(", isRightTurnLightEnabled=").append(rightTurnLightEnabled)
                .append(", isFogEnabled=").append(fogLightEnabled)
                .append(", isLowBeamEnabled=").append(lowBeamEnabled)
                .append(", isHighBeamEnabled="), highBeamEnabled);
    }
}
