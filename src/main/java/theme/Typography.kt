/*
 * Sets out the text styles of the UI as one data class. Every style is a constructor parameter
 * whose default is built from the fontFamily and color parameters declared before it. So a caller
 * who passes another colour or font at construction gets it in every style left at its default,
 * while a style passed in explicitly keeps its own values. copy() does not work this way: its
 * parameters default to the current properties, so copy(color = x) changes the color field alone
 * and every style keeps the colour it was built with.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The default colour is the primary colour of CheckState.light, so any other colour must be passed
 * in. Sizes run from 11 sp for caption2 to 60 sp for display1. header, display2 and title1 set no
 * letter spacing, so they keep TextStyle's unspecified value. caption1, caption1Medium and
 * captionBar use -0.08 sp, which draws their letters slightly closer. body, bodyMedium and
 * bodyBold16 share size and spacing and differ in weight; bodyBold16 also has a 20 sp line height
 * against 22 sp.
 */
data class Typography(
    val fontFamily: FontFamily = defaultFontFamily,
    val color: Color = CheckState.light.primary,
    val header: TextStyle = TextStyle(
        color = color,
        fontSize = 50.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = 50.sp,
    ),
    val display1: TextStyle = TextStyle(
        color = color,
        fontSize = 60.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        letterSpacing = 0.82.sp,
        lineHeight = 64.sp,
    ),
    val display2: TextStyle = TextStyle(
        color = color,
        fontSize = 48.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = 52.sp,
    ),
    val title1: TextStyle = TextStyle(
        color = color,
        fontSize = 34.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = 40.sp,
    ),
    val title2: TextStyle = TextStyle(
        color = color,
        fontSize = 25.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        letterSpacing = 0.36.sp,
        lineHeight = 28.sp,
    ),
    val title3: TextStyle = TextStyle(
        color = color,
        fontSize = 19.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        letterSpacing = 0.38.sp,
        lineHeight = 24.sp,
    ),
    val headline1: TextStyle = TextStyle(
        color = color,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        letterSpacing = 0.2.sp,
        lineHeight = 18.sp,
    ),
    val headline2: TextStyle = TextStyle(
        color = color,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        letterSpacing = 0.4.sp,
        lineHeight = 16.sp,
    ),
    val body: TextStyle = TextStyle(
        color = color,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        letterSpacing = 0.2.sp,
        lineHeight = 22.sp,
    ),
    val bodyMedium: TextStyle = TextStyle(
        color = color,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        letterSpacing = 0.2.sp,
        lineHeight = 22.sp,
    ),
    val bodyBold16: TextStyle = TextStyle(
        color = color,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        letterSpacing = 0.2.sp,
        lineHeight = 20.sp,
    ),
    val caption1: TextStyle = TextStyle(
        color = color,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        letterSpacing = (-0.08).sp,
        lineHeight = 16.sp,
    ),
    val caption1Medium: TextStyle = TextStyle(
        color = color,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        letterSpacing = (-0.08).sp,
        lineHeight = 16.sp,
    ),
    val caption2: TextStyle = TextStyle(
        color = color,
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        letterSpacing = 0.07.sp,
        lineHeight = 13.sp,
    ),
    val captionBar: TextStyle = TextStyle(
        color = color,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        letterSpacing = (-0.08).sp,
        lineHeight = 16.sp,
    ),
    val caption14: TextStyle = TextStyle(
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        letterSpacing = 0.2.sp,
        lineHeight = 20.sp,
    ),
)
