/*
 * Neither field changes after construction; the constructor takes the timestamp first, then the
 * text.
 */
package ru.fp.sdk.corext;

/** Timestamp and text pair. */
public final class StampedText {

    public final String text;
    public final long timestamp;

    public StampedText(long timestamp, String text) {
        this.text = text;
        this.timestamp = timestamp;
    }
}
