package res

import com.southwesttrains.journeyplanner.R

/**
 * ProgressLayout's styleable attributes: the spinner colour, the overlay's background colour, and
 * its label's colour, text, size and font.
 */
object ProgressLayoutResources {
    val styleable: IntArray = R.styleable.ProgressLayout
    const val progressColor = R.styleable.ProgressLayout_progressLayoutColor
    const val backgroundColor = R.styleable.ProgressLayout_progressLayoutBackgroundColor
    const val progressTextColor = R.styleable.ProgressLayout_progressLayoutTextColor
    const val text = R.styleable.ProgressLayout_android_text
    const val textSize = R.styleable.ProgressLayout_android_textSize
    const val fontFamily = R.styleable.ProgressLayout_android_fontFamily
}
