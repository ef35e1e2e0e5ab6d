/*
 * Thin writer over a StringBuilder whose mode picks the append path. In mode 0 it appends through
 * the Appendable interface and wraps any IOException in ProtoRuntimeException; any other mode
 * appends directly. The factory of picks mode 1 for a non-null builder and mode 0 for null.
 * toString returns the buffer text only in mode 1. Two static helpers lower-case strings with
 * Locale.ROOT and map null to an empty string.
 */
package html;

import bytes.ProtoRuntimeException;

import java.io.IOException;
import java.util.Locale;

/**
 * Appends characters and strings to a StringBuilder.
 */
public final class HtmlBuilder {
    public final int             mode;
    public final StringBuilder   buffer;

    /**
     * Five form element names, kept in alphabetical order.
     */
    public static final String[] formElementNames = { "input",
                                               "keygen",
                                               "object",
                                               "select",
                                               "textarea" };

    public HtmlBuilder(int mode, StringBuilder buffer) {
        this.mode = mode;
        this.buffer = buffer;
    }

    /**
     * Locale.ROOT keeps case mapping the same on every device locale, so "INPUT" always becomes
     * "input".
     */
    public static String lowerCaseOrEmpty(String value) {
        return (value != null) ? value.toLowerCase(Locale.ROOT) : "";
    }

    /**
     * Lower-cases before trimming, so "  Select " gives "select" and null gives "".
     */
    public static String trimmedLowerCase(String value) {
        return lowerCaseOrEmpty(value).trim();
    }

    public static HtmlBuilder of(final StringBuilder builder) {
        if (builder != null) {
            return(new HtmlBuilder(1, builder));
        }
        else {
            return new HtmlBuilder(0, builder);
        }
    }

    /**
     * Returns this so appends can be chained, in either mode.
     */
    public final HtmlBuilder appendChar(char value) {
        switch (mode) {
        case 0:
            // mode 0 writes through the Appendable interface
            try {
                ((Appendable)buffer).append(value);
                break;
            }
            catch (IOException e) {
                throw new ProtoRuntimeException(e);
            }
        default:
            buffer.append(value);
            break;
        }
        return this;
    }

    public final HtmlBuilder appendString(String value) {
        switch (mode) {
        case 0:
            try {
                ((Appendable)buffer).append(value);
                break;
            }
            catch (IOException e) {
                throw new ProtoRuntimeException(e);
            }
        default:
            buffer.append(value);
            break;
        }
        return this;
    }

    @Override
    public String toString() {
        switch (mode) {
        case 1:
            return buffer.toString();
        default:
            // Any mode other than 1 falls back to Object's identity text, not the buffer contents.
            return super.toString();
        }
    }
}
