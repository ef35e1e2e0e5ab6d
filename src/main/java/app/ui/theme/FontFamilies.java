package app.ui.theme;

import a1.f_2;
import a1.i;
import a1.l_2;
import a1.s_2;
import a1.z_2;

import o8.m_2;

import ru.cyleno.vaglauncher.R;

/**
 * The body and Skoda families each register light, normal and bold faces using the same weight
 * objects, while the VW family has only a bold face.
 */
public abstract class FontFamilies {
    public static final l_2 bodyFontFamily;
    public static final f_2 defaultFontFamily;
    public static final l_2 skodaFontFamily;
    public static final l_2 vwFontFamily;

    static {
        z_2[] skodaFonts = new z_2[3];
        z_2[] bodyFonts = new z_2[3];
        s_2 lightWeight = s_2.e;
        bodyFonts[0] = a.a_2.d(R.font.core_ui_auditypescreen_light, lightWeight, 8);
        s_2 normalWeight = s_2.f;
        bodyFonts[1] = a.a_2.d(R.font.core_ui_auditypescreen_normal, normalWeight, 8);
        s_2 boldWeight = s_2.i;
        bodyFonts[2] = a.a_2.d(R.font.core_ui_auditypescreen_bold, boldWeight, 8);
        bodyFontFamily = new l_2(m_2.X(bodyFonts));
        skodaFonts[0] = a.a_2.d(R.font.core_ui_skoda_light, lightWeight, 8);
        skodaFonts[1] = a.a_2.d(R.font.core_ui_skoda_regular, normalWeight, 8);
        skodaFonts[2] = a.a_2.d(R.font.core_ui_skoda_bold, boldWeight, 8);
        skodaFontFamily = new l_2(m_2.X(skodaFonts));
        // Any other weight requested from vwFontFamily has no exact face here.
        z_2[] vwFonts = {a.a_2.d(R.font.core_ui_vw_bold, boldWeight, 8)};
        vwFontFamily = new l_2(m_2.X(vwFonts));
        defaultFontFamily = i.a;
    }
}
