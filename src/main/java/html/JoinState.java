/*
 * Mutable state of one join in progress: the delimiter, a builder from StringBuilders, and a flag
 * that stays true until a part is added.
 */
package html;

public final class JoinState {
    public final String       delimiter;
    public StringBuilder      builder;
    public boolean     first;

    public JoinState(String delimiter) {
        this.delimiter = delimiter;
        this.builder = StringBuilders.newBuilder();
        this.first = true;
    }
}
