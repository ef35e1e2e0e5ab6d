/*
 * Formats an int as plain digits and reuses one NumberFormat per default locale. The cache key is
 * fixed text plus the locale tag, for example "1.40.false.en-US". On a cache miss it creates an
 * integer format with grouping off and 1 to 40 integer digits, so in en-US 12345 prints as
 * "12345".
 */
package app.theme;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.WeakHashMap;

public abstract class NumberFormatCache {

	public static final WeakHashMap formatCache = new WeakHashMap();

	public static String formatInteger(int value) {
		StringBuilder builder = new StringBuilder();
		builder.append("1.");
		builder.append(40);
		builder.append(".");
		builder.append(false);
		builder.append(".");
		builder.append(Locale.getDefault().toLanguageTag());
		String key = builder.toString();

		NumberFormat format = (NumberFormat) formatCache.get(key);
		if (format == null) {
			NumberFormat newFormat = NumberFormat.getIntegerInstance();
			newFormat.setGroupingUsed(false);
			newFormat.setMinimumIntegerDigits(1);
			newFormat.setMaximumIntegerDigits(40);
			formatCache.put(key, newFormat);
			format = newFormat;
		}

		return format.format(Integer.valueOf(value));
	}
}
