/*
 * Reduces one line of trace text to a short label, or null. Header lines beginning "----- pid" or
 * "----- end" come back cut and filtered. A line beginning with the quoted main thread name comes
 * back as that name alone, and any other line gives its text before the first '(' when that text
 * fully matches NAME_PATTERN.
 */
package app.crashreport;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.IOException;

public abstract class ProcessNameParser {
    public static String parseProcessName(String line) throws IOException {
        // Leading and trailing whitespace is dropped before any prefix test.
        String trimmed = StringsKt.trim((CharSequence) line).toString();
        if (StringsKt.startsWith(trimmed, "----- pid", false) || StringsKt.startsWith(trimmed, "----- end", false)) {
            // Section headers are cut to 160 chars and keep only letters, digits and " -_:"
            String header = StringsKt.take(trimmed, 160);
            StringBuilder builder = new StringBuilder();
            int length = header.length();
            // For example "----- pid 42 (x) -----" becomes "----- pid 42 x -----", with the
            // parentheses removed.
            for (int i = 0; i < length; i++) {
                char charAt = header.charAt(i);
                if (Character.isLetterOrDigit(charAt) || StringsKt.contains(" -_:", charAt, false)) {
                    builder.append(charAt);
                }
            }
            return builder.toString();
        }
        if (StringsKt.startsWith(trimmed, "\"main\"", false)) {
            return "\"main\"";
        }
        String prefixless = StringsKt.removePrefix(trimmed, "");
        // With no '(' in the line the whole text is kept as the candidate name.
        String name = StringsKt.substringBefore(prefixless, '(', prefixless);
        String matched = NAME_PATTERN.matches(name) ? name : null;
        if (matched != null) {
            return "".concat(matched);
        }
        // Lines that fit none of the three cases give null.
        return null;
    }

    public static final Regex NAME_PATTERN = new Regex("");
}
