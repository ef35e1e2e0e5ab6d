package Y0;

import androidx.compose.ui.text.android.selection.SegmentFinder;

/**
 * Stand-in for Y0.d_2, compose-ui-text's SegmentFinder (internal to Kotlin callers) under its shrunk member
 * names, as GraphemeClusterSegmentFinder's copy implements them: M nextStartBoundary, N previousEndBoundary,
 * c0 previousStartBoundary, d0 nextEndBoundary; each SegmentFinder member hands on to it.
 */
public interface d_2 extends SegmentFinder {
    int M(int offset);

    int N(int offset);

    int c0(int offset);

    int d0(int offset);

    @Override
    default int nextStartBoundary(int offset) {
        return M(offset);
    }

    @Override
    default int previousEndBoundary(int offset) {
        return N(offset);
    }

    @Override
    default int previousStartBoundary(int offset) {
        return c0(offset);
    }

    @Override
    default int nextEndBoundary(int offset) {
        return d0(offset);
    }
}
