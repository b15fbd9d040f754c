/*
 * Builds a set of twenty named Compose text styles for headlines, body, captions, footers, buttons
 * and navigation, and gives every style one font family. The secondary constructor supplies
 * default styles, derives several of them from others through copy, and passes each through
 * withFontFamily before handing the twenty results to the primary constructor. Derived defaults
 * read earlier parameters, so overriding a base style also changes the defaults that follow it.
 * For example, a headline1 passed with a Light weight gives headline2 that Light weight, while
 * headline3 still resets to Medium. The chains are headline1 to headline1Sub and headline2,
 * headline2 to headline3 to headline3Sub and headline4, headline4 to headline5, and each plain
 * caption, body or footer style to its variant.
 */
package ui.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * The primary constructor stores the styles exactly as given and applies no font family, so only
 * the secondary constructor adds defaultFontFamily. The generated copy also goes through the
 * primary constructor, so a style swapped in with copy keeps whatever family it already has.
 * Footer letter spacing is in em, which scales with font size: 0.5em at 12sp is 6sp of spacing,
 * and footerSpaced at 1.5em gives 18sp. caption1Bullets is not derived from body but starts with
 * the same 16sp size, Normal weight and 22sp line height.
 */
data class Typography(
    val headline1: TextStyle,
    val headline1Sub: TextStyle,
    val headline2: TextStyle,
    val headline3: TextStyle,
    val headline3Sub: TextStyle,
    val headline4: TextStyle,
    val headline5: TextStyle,
    val body: TextStyle,
    val bodyImportant: TextStyle,
    val caption1: TextStyle,
    val caption1Important: TextStyle,
    val caption1Bullets: TextStyle,
    val caption2: TextStyle,
    val caption2Important: TextStyle,
    val footer: TextStyle,
    val footerSpaced: TextStyle,
    val button1: TextStyle,
    val button2: TextStyle,
    val button3: TextStyle,
    val navigation: TextStyle,
) {

    // Applies the given font family to every style.
    constructor(
        defaultFontFamily: FontFamily = FontFamily.Default,
        headline1: TextStyle = TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 30.sp,
        ),
        headline1Sub: TextStyle = headline1.copy(
            fontWeight = FontWeight.Normal,
            letterSpacing = 1.sp,
        ),
        headline2: TextStyle = headline1.copy(
            fontSize = 18.sp,
            lineHeight = 24.sp,
        ),
        headline3: TextStyle = headline2.copy(
            fontWeight = FontWeight.Medium,
        ),
        headline3Sub: TextStyle = headline3.copy(
            fontWeight = FontWeight.Normal,
        ),
        headline4: TextStyle = headline3.copy(
            fontSize = 17.sp,
            lineHeight = 22.sp,
        ),
        headline5: TextStyle = headline4.copy(
            fontSize = 16.sp,
            lineHeight = 20.sp,
        ),
        body: TextStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 22.sp,
        ),
        bodyImportant: TextStyle = body.copy(
            fontWeight = FontWeight.Medium,
        ),
        caption1: TextStyle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp,
        ),
        caption1Important: TextStyle = caption1.copy(
            fontWeight = FontWeight.Medium,
        ),
        caption1Bullets: TextStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 22.sp,
        ),
        caption2: TextStyle = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 16.sp,
        ),
        caption2Important: TextStyle = caption2.copy(
            fontWeight = FontWeight.Medium,
        ),
        footer: TextStyle = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = .5.em,
            lineHeight = 15.sp,
        ),
        footerSpaced: TextStyle = footer.copy(
            letterSpacing = 1.5.em
        ),
        button1: TextStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 20.sp,
        ),
        button2: TextStyle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 18.sp,
        ),
        button3: TextStyle = TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
            lineHeight = 13.sp
        ),
        navigation: TextStyle = TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 24.sp,
        ),
    ) : this(
        headline1 = headline1.withFontFamily(defaultFontFamily),
        headline1Sub = headline1Sub.withFontFamily(defaultFontFamily),
        headline2 = headline2.withFontFamily(defaultFontFamily),
        headline3 = headline3.withFontFamily(defaultFontFamily),
        headline3Sub = headline3Sub.withFontFamily(defaultFontFamily),
        headline4 = headline4.withFontFamily(defaultFontFamily),
        headline5 = headline5.withFontFamily(defaultFontFamily),
        body = body.withFontFamily(defaultFontFamily),
        bodyImportant = bodyImportant.withFontFamily(defaultFontFamily),
        caption1 = caption1.withFontFamily(defaultFontFamily),
        caption1Important = caption1Important.withFontFamily(defaultFontFamily),
        caption1Bullets = caption1Bullets.withFontFamily(defaultFontFamily),
        caption2 = caption2.withFontFamily(defaultFontFamily),
        caption2Important = caption2Important.withFontFamily(defaultFontFamily),
        footer = footer.withFontFamily(defaultFontFamily),
        footerSpaced = footerSpaced.withFontFamily(defaultFontFamily),
        button1 = button1.withFontFamily(defaultFontFamily),
        button2 = button2.withFontFamily(defaultFontFamily),
        button3 = button3.withFontFamily(defaultFontFamily),
        navigation = navigation.withFontFamily(defaultFontFamily),
    )

}
