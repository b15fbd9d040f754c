/*
 * Builds a loading overlay with an indeterminate progress bar and an optional caption, styled from
 * XML attributes in init. The overlay is clickable and focusable, so it takes touches meant for
 * views beneath it. It is raised above its siblings, and the bar is raised higher still.
 * Attributes set the bar tint, background, caption text, color, size and font. The public setters
 * change only the caption afterwards.
 */
package com.selridex.uicomponents.progress

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.ProgressTextBinding
import res.ProgressLayoutResources
import extensions.tintProgressBar

class ProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var textView: TextView? = null
    private var progressBar: ProgressBar? = null

    @ColorInt private var progressColor: Int? = null

    init {
        isClickable = true
        isFocusable = true

        if (!isInEditMode) {
            val inflater = LayoutInflater.from(context)
            val progressTextBinding = ProgressTextBinding.inflate(inflater, this)
            progressBar = progressTextBinding.progressBar
            progressBar?.isIndeterminate = true
            textView = progressTextBinding.progressText

            // A z of 50 for the layout and 60 for the bar puts the overlay above sibling views and
            // the bar above the overlay's own content.
            bringToFront()
            z = 50.0.toFloat()

            progressBar?.bringToFront()
            progressBar?.z = 60.0.toFloat()

            val attributes = context.obtainStyledAttributes(attrs, ProgressLayoutResources.styleable)


            // retrieve the ui color
            progressColor = attributes.getColor(ProgressLayoutResources.progressColor, accentColor)
            // Without a background attribute the overlay is half-transparent white, so the content
            // behind shows through faintly.
            setBackgroundColor(attributes.getColor(ProgressLayoutResources.backgroundColor, Color.parseColor("#80ffffff")))

            // remove outline
            outlineProvider = null

            // -1 marks an unset color. Opaque white also packs to -1, so an explicit white is
            // skipped and the caption keeps its default color.
            val progressTextColor = attributes.getColor(ProgressLayoutResources.progressTextColor, -1)
            if (progressTextColor != -1) {
                setProgressTextColor(progressTextColor)
            }
            setText(attributes.getText(ProgressLayoutResources.text))

            // A negative sentinel marks an unset size. The value comes in pixels, so it is applied
            // as pixels.
            val textSize = attributes.getDimension(ProgressLayoutResources.textSize, -1f)
            if (textSize != -1f) {
                textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

            textView?.typeface = loadTypeface(attributes)

            attributes.recycle()
            // Runs after recycle because the color was already copied out. The same -1 rule skips
            // an opaque white tint.
            progressColor?.let { color ->
                if (color != -1) {
                    progressBar?.let { progress ->
                        progress.tintProgressBar(color)
                    }
                }
            }
        }
    }

    /**
     * Has no backing field, so init can read it even though it is declared later. It resolves
     * android colorAccent, falls back to 0 when that is missing, and recycles the array before
     * returning.
     */
    private val accentColor: Int
        get() {
            val typedValue = TypedValue()
            val attributes = context.obtainStyledAttributes(typedValue.data, intArrayOf(android.R.attr.colorAccent))
            val color = attributes.getColor(0, 0)
            attributes.recycle()

            return color
        }

    @SuppressLint("ResourceType")
    @Suppress("SwallowedException")
    private fun loadTypeface(attributes: TypedArray): Typeface {
        var typeface: Typeface? = null

        try {
            typeface = attributes.getFont(ProgressLayoutResources.fontFamily)
        } catch (e: Exception) {
        }

        val fontFamily = attributes.getString(ProgressLayoutResources.fontFamily)

        if (typeface == null) {
            typeface = Typeface.create(fontFamily, Typeface.NORMAL)
        }

        return typeface
    }

    fun setText(text: CharSequence?) {
        // Null or empty text hides the caption so it takes no space.
        textView?.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        textView?.text = text
    }

    fun setProgressTextColor(@ColorInt color: Int) {
        textView?.setTextColor(color)
    }

    /**
     * The property setter treats size as scaled pixels, unlike the pixel value init uses for the
     * XML attribute.
     */
    fun setTextSize(size: Float) {
        textView?.textSize = size
    }
}
