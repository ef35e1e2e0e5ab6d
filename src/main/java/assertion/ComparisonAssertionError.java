/*
 * Builds a comparison message that brackets only the part where expected and actual differ.
 * getMessage finds the longest common prefix, then the longest common suffix of what remains. It
 * cuts each of these to at most 20 characters and passes the message and both marked strings to
 * TextFormatter.format.
 */
package assertion;

import formatting.TextFormatter;
import strings.ToStringHelper;

public final class ComparisonAssertionError extends AssertionError {
    public String actual;
    public String expected;

    public ComparisonAssertionError(Object obj) {
        super(obj);
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        String message = super.getMessage();
        String expectedText = this.expected;
        String actualText = this.actual;
        // With a null side or identical strings there is nothing to mark, so both texts go to the
        // formatter unchanged.
        if (expectedText == null || actualText == null || expectedText.equals(actualText)) {
            return TextFormatter.format(message, expectedText, actualText);
        }
        int min = Math.min(expectedText.length(), actualText.length());
        int index = 0;
        String prefix;
        // Walks both strings from the start; if no character differs within the shorter length,
        // that whole length becomes the prefix, e.g. "aa" against "aaa" gives prefix "aa".
        while (true) {
            if (index >= min) {
                prefix = expectedText.substring(0, min);
                break;
            }
            if (expectedText.charAt(index) != actualText.charAt(index)) {
                prefix = expectedText.substring(0, index);
                break;
            }
            index++;
        }
        // Common suffix, kept from overlapping the common prefix
        int maxSuffix = Math.min(expectedText.length() - prefix.length(), actualText.length() - prefix.length()) - 1;
        int suffixLength;
        for (suffixLength = 0; suffixLength <= maxSuffix
                && expectedText.charAt(expectedText.length() - 1 - suffixLength) == actualText.charAt(actualText.length() - 1 - suffixLength); suffixLength++) {
        }
        String suffix = expectedText.substring(expectedText.length() - suffixLength);
        String shownPrefix;
        // Context longer than 20 characters keeps only the 20 nearest the difference, so the
        // prefix loses its start and the suffix its end, each marked with "...".
        if (prefix.length() <= 20) {
            shownPrefix = prefix;
        } else {
            shownPrefix = "..." + prefix.substring(prefix.length() - 20);
        }
        String shownSuffix;
        if (suffix.length() <= 20) {
            shownSuffix = suffix;
        } else {
            shownSuffix = suffix.substring(0, 20) + "...";
        }
        // Both strings are built from the same shownPrefix and shownSuffix, and only the bracketed
        // middle cut from each text differs, giving "abc[X]def" and "abc[Y]def" in the example
        // above.
        StringBuilder expectedBuilder = ToStringHelper.builder(shownPrefix);
        expectedBuilder.append("[" + expectedText.substring(prefix.length(), expectedText.length() - suffix.length()) + "]");
        expectedBuilder.append(shownSuffix);
        String sb = expectedBuilder.toString();
        StringBuilder actualBuilder = ToStringHelper.builder(shownPrefix);
        actualBuilder.append("[" + actualText.substring(prefix.length(), actualText.length() - suffix.length()) + "]");
        actualBuilder.append(shownSuffix);
        return TextFormatter.format(message, sb, actualBuilder.toString());
    }
}
