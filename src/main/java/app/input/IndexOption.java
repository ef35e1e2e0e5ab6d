/*
 * EmailEnterContent variant that carries one immutable integer, set once in its constructor.
 */
package app.input;

public final class IndexOption implements EmailEnterContent {

    public final int value;

    public IndexOption(int value) {
        this.value = value;
    }

}
