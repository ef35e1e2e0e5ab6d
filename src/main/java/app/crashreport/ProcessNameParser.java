package app.crashreport;

import text.StringMatching;
import text.StringOps;
import text.TextPattern;

import java.io.IOException;

public abstract class ProcessNameParser {
    public static String parseProcessName(String line) throws IOException {
        String trimmed = StringOps.trim(line).toString();
        if (StringMatching.startsWith(trimmed, "----- pid", false) || StringMatching.startsWith(trimmed, "----- end", false)) {
            // Section headers are cut to 160 chars and keep only letters, digits and " -_:"
            String header = StringOps.take(160, trimmed);
            StringBuilder builder = new StringBuilder();
            int length = header.length();
            for (int i = 0; i < length; i++) {
                char charAt = header.charAt(i);
                if (Character.isLetterOrDigit(charAt) || StringOps.contains(" -_:", charAt)) {
                    builder.append(charAt);
                }
            }
            return builder.toString();
        }
        if (StringMatching.startsWith(trimmed, "\"main\"", false)) {
            return "\"main\"";
        }
        String name = StringOps.substringBefore(StringOps.removePrefix(trimmed, ""), '(');
        String matched = NAME_PATTERN.matches(name) ? name : null;
        if (matched != null) {
            return "".concat(matched);
        }
        return null;
    }

    public static final TextPattern NAME_PATTERN = new TextPattern("");
}
