package graphics

import androidx.compose.ui.graphics.Color

/**
 * Compose colours as the packed values the palettes hold (a Color's value bits).
 */
object ColorFactory {
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}

/**
 * The light theme's surface colours, packed like [ColorFactory]'s.
 */
class ColorValue private constructor() {
    companion object {
        fun surface(): Long = Color.White.value.toLong()

        fun onSurface(): Long = Color.Black.value.toLong()
    }
}
