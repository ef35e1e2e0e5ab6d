/*
 * Picks one of two roles by kind: a fling behaviour that either forwards to a delegate or drives a
 * y.P0_2 through its owner, and offset lookup for a LoadFuelVolumeAction owner. findItemOffset
 * reads the owner's layout cache and scroll position, with itemCount and firstItemIndex bounding
 * where cached offsets are used.
 */
package app.flow2;

import java.util.Collection;

import java.util.List;

public final class LazyListMeasure implements y.r0_2 {
    public final int kind;
    public final Object owner;
    public final Object delegate;

    public LazyListMeasure(int kind, Object delegate, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.delegate = delegate;
    }

    /**
     * Returns 0 when the cache is empty; inside itemCount()..firstItemIndex() it scans the cache
     * linearly for the matching index and returns that entry's offset, or 0 if none matches.
     */
    public static int findItemOffset(LazyListMeasure measure, int index) {
        LazyListLayout layout = ((LoadFuelVolumeAction) measure.owner).getLayoutInfo();
        if (!((List) layout.offsetCache).isEmpty()) {
            int first = measure.itemCount();
            if (index <= measure.firstItemIndex() && first <= index) {
                Object items = layout.offsetCache;
                int size = ((Collection) items).size();
                int position = 0;
                Object found;
                while (true) {
                    if (position >= size) {
                        found = null;
                        break;
                    }
                    found = ((List) items).get(position);
                    if (((AvailabilityState) found).index == index) {
                        break;
                    }
                    position++;
                }
                AvailabilityState item = (AvailabilityState) found;
                if (item != null) {
                    return item.offset;
                }
                return 0;
            }
            // Estimate the offset of an item outside the visible range from the average item size
            int averageSize = S6.u0_2.z0(layout);
            // Example: itemCount() 3, index 10, average 50 and yOffset 20 give (10 − 3) × 50 − 20
            // = 330.
            return (index - measure.itemCount()) * averageSize - ((LoadFuelVolumeAction) measure.owner).scrollPosition.yOffset.h();
        }
        return 0;
    }

    @Override
    public final float a(float velocity) {
        switch (this.kind) {
            case 0:
                return ((y.r0_2) this.delegate).a(velocity);
            default:
                {
                    float abs = Math.abs(velocity);
                    y.P0_2 behavior = (y.P0_2) this.delegate;
                    // A nonzero velocity raises F0.w_2 when behavior.a.d() is false for positive
                    // velocity, behavior.a.c() is false for negative velocity, or behavior.g
                    // returns false.
                    if (abs != 0.0F && (velocity > 0.0F && !behavior.a.d() || velocity < 0.0F && !behavior.a.c() || !(Boolean) behavior.g.invoke())) {
                        throw new F0.w_2("The fling animation was cancelled", 4);
                    }
                    long converted = behavior.d(behavior.g(velocity));
                    // The velocity passes through g and d, then owner.a with 2 as first argument,
                    // then f and c.
                    return behavior.c(behavior.f(((y.M0_2) this.owner).a(2, converted)));
                }
        }
    }

    public int itemCount() {
        return ((LoadFuelVolumeAction) this.owner).scrollPosition.xOffset.h();
    }

    /**
     * Returns the index of the entry o8.o.q1 picks from offsetCache, or 0 when it yields null.
     */
    public int firstItemIndex() {
        AvailabilityState last = (AvailabilityState) o8.o.q1((List) ((LoadFuelVolumeAction) this.owner).getLayoutInfo().offsetCache);
        if (last != null) {
            return last.index;
        }
        return 0;
    }
}
