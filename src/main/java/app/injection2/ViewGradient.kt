package app.injection2

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Both defaults are the same grey, so a view with no parsable colours gets a flat fill rather than
 * a visible gradient.
 */
fun View.applyGradientBackground(colorTop: String?, colorBottom: String?, defaultTopColor: Int = Color.rgb(204, 204, 207), defaultBottomColor: Int = Color.rgb(204, 204, 207)) {
    // Parse the colorTop and colorBottom strings to extract RGB component values
    val topRGB = colorTop?.split(", ")?.map { it.toIntOrNull() }
    // Components must be separated by exactly ", "; "204,204,207" or a non-numeric part yields
    // no value here so the default is used, and an empty string is handled the same way.
    val bottomRGB = colorBottom?.split(", ")?.map { it.toIntOrNull() }

    // Convert RGB values to colors, taking a missing component from the default color
    val navyColorTop = Color.rgb(
        topRGB?.getOrNull(0) ?: Color.red(defaultTopColor),
        topRGB?.getOrNull(1) ?: Color.green(defaultTopColor),
        topRGB?.getOrNull(2) ?: Color.blue(defaultTopColor)
    )

    // Each channel falls back on its own, so "10, 20" keeps red and green and takes only blue from
    // the default.
    val navyColorBottom = Color.rgb(
        bottomRGB?.getOrNull(0) ?: Color.red(defaultBottomColor),
        bottomRGB?.getOrNull(1) ?: Color.green(defaultBottomColor),
        bottomRGB?.getOrNull(2) ?: Color.blue(defaultBottomColor)
    )

    val gradientColors = intArrayOf(navyColorTop, navyColorBottom)
    // The first colour in the array is drawn at the top edge and the second at the bottom.
    val gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM

    // Create a GradientDrawable
    val gradientDrawable = GradientDrawable(gradientOrientation, gradientColors)

    // Set the gradient background to the view
    background = gradientDrawable
}
