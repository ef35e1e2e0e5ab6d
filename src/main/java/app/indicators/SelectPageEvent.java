/*
 * Asks the pager to move to pageIndex. Equality and hashing use pageIndex only, and the
 * smooth-scroll flag in toString is always true.
 */
package app.indicators;

public final class SelectPageEvent implements HandleContinuation {
    public final int pageIndex;

    public SelectPageEvent(int i) {
        this.pageIndex = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectPageEvent)) {
            return false;
        }
        SelectPageEvent selectPageEvent = (SelectPageEvent) obj;
        return this.pageIndex == selectPageEvent.pageIndex;
    }

    public final int hashCode() {
        // Adds the hash of the fixed true flag; pageIndex 2 gives 1231 + 62 = 1293.
        return Boolean.hashCode(true) + Integer.hashCode(this.pageIndex) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectPage(pageIndex=");
        return sb.append(this.pageIndex).append(", smoothScroll=true)").toString();
    }
}
