/*
 * Immutable pair of frame counters, successes and errors, compared and hashed by both values.
 */
package app.lights;

public final class FrameFlowInfo {

    public final int successFramesCount;

    public final int errorFramesCount;

    public FrameFlowInfo(int successFramesCount, int errorFramesCount) {
        this.successFramesCount = successFramesCount;
        this.errorFramesCount = errorFramesCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof FrameFlowInfo))
            return false;
        obj = (FrameFlowInfo) obj;
        if (successFramesCount != ((FrameFlowInfo) (obj)).successFramesCount)
            return false;
        return errorFramesCount == ((FrameFlowInfo) (obj)).errorFramesCount;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so 2 successes and 1 error give 1 + 2*31 =
        // 63. Swapping the counts gives 2 + 1*31 = 33, so the order of the two counts matters.
        return Integer.hashCode(errorFramesCount) + Integer.hashCode(successFramesCount) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringbuilder = (new StringBuilder("FrameFlowInfo(successFramesCount=")).append(successFramesCount).append(", errorFramesCount=");
        return stringbuilder.append(errorFramesCount).append(")").toString();
    }
}
