/*
 * Static helpers over Android text-layout builders. TextParams calls createParamsBuilder and
 * buildParams on API 29 and above; enableLineSpacingFallbacks turns on fallback-font line spacing
 * for a StaticLayout.Builder.
 */
package app.text;

import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;

public abstract class TextLayoutCompat {
    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void enableLineSpacingFallbacks(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }
}
