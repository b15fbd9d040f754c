/*
 * Defines the values Compose screens are styled with (colours, text styles, paddings, spacing and
 * shapes) and hands them down the tree through five static composition locals. The AppTheme
 * function provides all five, then wraps the content in MaterialTheme with light colours taken
 * from the given AppColors, so Material components match. The AppTheme object reads the locals
 * back for any composable below. Only colours and typography can be passed in; dimensions, spacing
 * and shapes are always their defaults, which is also what each read falls back to outside
 * AppTheme's content.
 */
package ui.typography

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The app's colours for Compose screens, by the role they play on screen. */
@Immutable
data class AppColors(
    val primary: Color = Color(0xFF1A3C8C),
    val accent: Color = Color(0xFF1565C0),
    val background: Color = Color.White,
    val surface: Color = Color.White,
    val onSurface: Color = Color(0xFF212121),
    val text: Color = Color(0xFF212121),
    val secondaryText: Color = Color(0xFF6B6B6B),
    val disabledText: Color = Color(0xFFBDBDBD),
    val link: Color = Color(0xFF1565C0),
    val divider: Color = Color(0xFFDDDDDD),
    val iconTint: Color = Color(0xFF424242),
    val error: Color = Color(0xFFC62828),
    val screenBackground: Color = Color(0xFFF5F5F5),
    val windowBackgroundLighter: Color = Color(0xFFFAFAFA),
    val chipBackground: Color = Color(0xFFE8EAF6),
    val bannerBackground: Color = Color(0xFFFFF3E0),
    val inputBackground: Color = Color(0xFFF2F2F2),
    val progress: Color = Color(0xFF1A3C8C),
    val trackLine: Color = Color(0xFFBDBDBD),
) {
    /**
     * These names store nothing: each getter reads a constructor colour on every access, so a copy
     * that changes a base colour changes every name built on it. For example, copy(primary = c)
     * changes header, checkbox, control, topBarBackground and, through header, headerText.
     */
    val BACKGROUND: Color get() = background
    val action: Color get() = accent
    val bannerText: Color get() = text
    val bodyText: Color get() = text
    val bottomPageDivider: Color get() = divider
    val buttonBackground: Color get() = surface
    val buttonBorder: Color get() = primary
    val checkbox: Color get() = primary
    val chevronCompleted: Color get() = primary
    val chevronSettings: Color get() = iconTint
    val chipText: Color get() = primary
    val closeIcon: Color get() = iconTint
    val contentTypographyPrimary: Color get() = text
    val control: Color get() = primary
    val header: Color get() = primary
    val headerText: Color get() = header
    val inputTextError: Color get() = error
    val inputTextFocused: Color get() = primary
    val inputTitle: Color get() = secondaryText
    val linkText: Color get() = link
    val placeholderColor: Color get() = secondaryText
    val primaryText: Color get() = text
    val segmentContent: Color get() = primary
    val segmentSelected: Color get() = chipBackground
    val segmentUnselected: Color get() = surface
    val swapIconBackground: Color get() = surface
    val swapIconTint: Color get() = primary
    val textColor: Color get() = text
    val textPrimary: Color get() = text
    val textSecondary: Color get() = secondaryText
    val topBarBackground: Color get() = primary
    /**
     * Fixed to white and tied to no constructor colour, so the top bar's content stays white
     * whatever primary is.
     */
    val topBarContent: Color get() = Color.White
    val topBarIcon: Color get() = Color.White
    val topBarIconTint: Color get() = Color.White
    val value: Color get() = surface
    val windowBackgroundLink: Color get() = link
}

/** The text styles of Compose screens, named by role and taken from the app's [Typography]. */
@Immutable
class AppTypography(base: Typography = Typography()) {
    /**
     * Each role takes its style from the given Typography when the instance is built, and several
     * roles share one style (body, regular, bodyTextRegular and inputText are all base.body). It
     * is a plain class, so it has no copy and compares by identity.
     */
    val title: TextStyle = base.headline2
    val header: TextStyle = base.headline3
    val subHeader: TextStyle = base.headline4
    val subtitle: TextStyle = base.headline5
    val body: TextStyle = base.body
    val regular: TextStyle = base.body
    val bodyTextRegular: TextStyle = base.body
    val bodyMedium: TextStyle = base.bodyImportant
    val emphasis: TextStyle = base.bodyImportant
    val inputText: TextStyle = base.body
    val secondary: TextStyle = base.caption1
    val caption: TextStyle = base.caption1
    val inputTitle: TextStyle = base.caption2
    val tertiary: TextStyle = base.caption2
    val quaternary: TextStyle = base.caption1
    val banner: TextStyle = base.caption1Important
    val chipLabel: TextStyle = base.button2
    val segmentLabel: TextStyle = base.button2
    val labelLarge: TextStyle = base.button1
    val action: TextStyle = base.button1
    val link: TextStyle = base.bodyImportant
    val price: TextStyle = base.headline3
    /**
     * The only style not drawn from base, so passing a different Typography leaves the coach
     * letter unchanged.
     */
    val coachLetter: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, lineHeight = 14.sp)
}

/** Paddings and gaps of Compose screens. */
@Immutable
data class AppDimensions(
    val margin: Dp = 16.dp,
    val screenPadding: Dp = 16.dp,
    val horizontalPadding: Dp = 16.dp,
    val itemPadding: Dp = 12.dp,
    val itemSpacing: Dp = 8.dp,
    val spacing: Dp = 8.dp,
    val titleSpacing: Dp = 4.dp,
    val chipHorizontalPadding: Dp = 12.dp,
    val chipVerticalPadding: Dp = 6.dp,
    val bannerHorizontal: Dp = 16.dp,
)

/**
 * Kept apart from AppDimensions: both margins default to 16.dp but are separate values, so
 * changing one leaves the other.
 */
@Immutable
data class AppSpacing(
    val margin: Dp = 16.dp,
    val contentPadding: Dp = 16.dp,
    val medium: Dp = 12.dp,
    val topSpacing: Dp = 8.dp,
)

/**
 * coachShape is typed as RoundedCornerShape rather than Shape, so readers get the concrete
 * rounded-corner type.
 */
@Immutable
data class AppShapes(
    val chip: Shape = RoundedCornerShape(16.dp),
    val coachShape: RoundedCornerShape = RoundedCornerShape(8.dp),
    val dividerShape: Shape = RoundedCornerShape(1.dp),
)

/**
 * Static locals: a new value provided recomposes the whole content under the provider, not just
 * its readers. Each factory gives the value read when no AppTheme is above.
 */
private val LocalAppColors = staticCompositionLocalOf { AppColors() }
private val LocalAppTypography = staticCompositionLocalOf { AppTypography() }
private val LocalAppDimensions = staticCompositionLocalOf { AppDimensions() }
private val LocalAppSpacing = staticCompositionLocalOf { AppSpacing() }
private val LocalAppShapes = staticCompositionLocalOf { AppShapes() }

/** The current theme's values, read inside [AppTheme]'s content (outside it: the defaults). */
object AppTheme {
    /**
     * Composable, read-only getters, callable only from composable code, each returning the
     * nearest provided value.
     */
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current
    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = LocalAppTypography.current
    val dimensions: AppDimensions
        @Composable @ReadOnlyComposable get() = LocalAppDimensions.current
    /**
     * Another name for dimensions, reading the same local.
     */
    val dimens: AppDimensions
        @Composable @ReadOnlyComposable get() = LocalAppDimensions.current
    val spacing: AppSpacing
        @Composable @ReadOnlyComposable get() = LocalAppSpacing.current
    val shapes: AppShapes
        @Composable @ReadOnlyComposable get() = LocalAppShapes.current
}

/** Wraps a Compose screen in the app's theme, with Material components coloured to match. */
@Composable
fun AppTheme(
    colors: AppColors = AppColors(),
    typography: AppTypography = AppTypography(),
    content: @Composable () -> Unit
) {
    // The locals wrap MaterialTheme, so content reads the AppTheme values and Material's from the
    // same colours argument.
    CompositionLocalProvider(
        LocalAppColors provides colors,
        LocalAppTypography provides typography,
        LocalAppDimensions provides AppDimensions(),
        LocalAppSpacing provides AppSpacing(),
        LocalAppShapes provides AppShapes(),
    ) {
        // Seven Material colours are mapped, with secondary from accent and onBackground from
        // text. The others lightColors has, such as onPrimary, keep its defaults.
        MaterialTheme(
            colors = lightColors(
                primary = colors.primary,
                secondary = colors.accent,
                background = colors.background,
                surface = colors.surface,
                error = colors.error,
                onSurface = colors.onSurface,
                onBackground = colors.text,
            ),
            content = content
        )
    }
}
