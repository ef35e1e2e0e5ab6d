/*
 * Marks a LinkedNode as removed by wrapping it. Its string form is "Removed[" followed by the node
 * and "]".
 */
package app.coroutine2;

public final class RemovedWrapper {
    public final LinkedNode item;

    public RemovedWrapper(LinkedNode item) {
        this.item = item;
    }

    @Override
    public final String toString() {
        return "Removed[" + item + "]";
    }
}
