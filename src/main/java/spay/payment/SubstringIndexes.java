/*
 * Holds a pair of int positions compared by value, with no check that firstIndex is at most
 * lastIndex.
 */
package spay.payment;

public final class SubstringIndexes {
    public final int firstIndex;

    public final int lastIndex;

    public SubstringIndexes(int firstIndex, int lastIndex) {
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
    }

    /**
     * Identity returns true at once; otherwise both positions must match.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SubstringIndexes) {
                SubstringIndexes otherIndexes = (SubstringIndexes)other;
                if (this.firstIndex != otherIndexes.firstIndex) {
                    return false;
                }

                if (this.lastIndex != otherIndexes.lastIndex) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // Integer.hashCode returns the value itself, so (2, 5) hashes to 2*31+5 = 67.
        return Integer.hashCode(this.firstIndex) * 31 + Integer.hashCode(this.lastIndex);
    }

    public String toString() {
        return "SubstringIndexes(firstIndex=" + this.firstIndex + ", lastIndex=" + this.lastIndex + ')';
    }
}
