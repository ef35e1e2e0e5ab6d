/*
 * Creates four Compose font families once at class load. Two of them have light, normal and bold
 * faces from bundled font resources, a third holds only a bold face, and the fourth is the
 * platform default family. The three weights are fetched once and reused for every family that
 * needs them.
 */
package app.ui.theme;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.SystemFontFamily;

import kotlin.collections.ArraysKt;

import ru.cyleno.vaglauncher.R;

public abstract class FontFamilies {
    public static final FontListFontFamily bodyFontFamily;
    public static final SystemFontFamily defaultFontFamily;
    public static final FontListFontFamily skodaFontFamily;
    public static final FontListFontFamily vwFontFamily;

    static {
        // The second family's array is allocated first but filled only after the first family is
        // complete; each slot receives a resource and its weight.
        Font[] skodaFonts = new Font[3];
        Font[] bodyFonts = new Font[3];
        FontWeight lightWeight = FontWeight.Companion.getLight();
        // The trailing 8 is the same in all seven font entries of this block.
        bodyFonts[0] = a.a_2.d(R.font.core_ui_auditypescreen_light, lightWeight, 8);
        FontWeight normalWeight = FontWeight.Companion.getNormal();
        bodyFonts[1] = a.a_2.d(R.font.core_ui_auditypescreen_normal, normalWeight, 8);
        FontWeight boldWeight = FontWeight.Companion.getBold();
        bodyFonts[2] = a.a_2.d(R.font.core_ui_auditypescreen_bold, boldWeight, 8);
        bodyFontFamily = new FontListFontFamily(ArraysKt.asList(bodyFonts));
        skodaFonts[0] = a.a_2.d(R.font.core_ui_skoda_light, lightWeight, 8);
        skodaFonts[1] = a.a_2.d(R.font.core_ui_skoda_regular, normalWeight, 8);
        skodaFonts[2] = a.a_2.d(R.font.core_ui_skoda_bold, boldWeight, 8);
        skodaFontFamily = new FontListFontFamily(ArraysKt.asList(skodaFonts));
        // This family has a single bold font, so a request for light or normal weight finds no
        // exact match in it.
        Font[] vwFonts = {a.a_2.d(R.font.core_ui_vw_bold, boldWeight, 8)};
        vwFontFamily = new FontListFontFamily(ArraysKt.asList(vwFonts));
        defaultFontFamily = FontFamily.Companion.getDefault();
    }
}
