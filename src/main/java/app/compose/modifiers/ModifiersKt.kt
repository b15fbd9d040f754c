/*
 * Provides two Compose modifier extensions: one makes content clickable with a ripple and an
 * optional click throttle, and the other paints a blurred shadow behind content through the
 * Android framework paint's shadow layer. The two share no state and can be chained in any order.
 */
package app.compose.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.ThemePalette
import app.throttle.ActionThrottle

fun Modifier.clickableRipple(
    onClick: () -> Unit,
    color: Color = Color.Unspecified,
    bounded: Boolean = true,
    enabled: Boolean = true,
    throttleMillis: Long = 0 // optional throttle, 0 disables it
): Modifier = composed {
    // Remembered so one instance is kept across recompositions, and any state it holds carries
    // over between successive clicks.
    val throttle = remember { ActionThrottle() }
    // A throttleMillis of 0 calls onClick directly; any other value routes the click through
    // throttle.runIfIntervalElapsed with that interval.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        enabled = enabled,
        indication = if (enabled) ripple(bounded = bounded, color = color) else null,
        onClick = {
            if (throttleMillis != 0L) throttle.runIfIntervalElapsed(throttleMillis) { onClick() }
            else onClick()
        }
    )
}

// Draws a rounded rectangle behind the content whose only visible part is the paint's shadow layer.
fun Modifier.drawShadow(
    color: Color = Color(ThemePalette.instance.themeSurface.toULong()),
    alpha: Float = 0.2f,
    cornerRadius: Dp = 0.dp,
    blurRadius: Dp = 20.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp
) = drawBehind {
    // The alpha parameter replaces the color's own alpha, so the default 0.2f gives a 20% opaque
    // shadow whatever alpha the color had.
    val shadowColor = color.copy(alpha).toArgb()
    val transparent = color.copy(0.0f).toArgb()
    drawIntoCanvas {
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = transparent
        // Blur and offsets are converted from dp to pixels with the current density.
        frameworkPaint.setShadowLayer(
            blurRadius.toPx(),
            offsetX.toPx(),
            offsetY.toPx(),
            shadowColor
        )
        // The rectangle spans the full drawing size from the origin, so the shadow extends past
        // the content bounds by the blur and offset amounts.
        it.drawRoundRect(
            0f,
            0f,
            this.size.width,
            this.size.height,
            cornerRadius.toPx(),
            cornerRadius.toPx(),
            paint
        )
    }
}
