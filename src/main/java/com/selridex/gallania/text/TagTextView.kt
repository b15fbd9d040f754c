/*
 * Draws one label beside a divider inside a tag-shaped outline, styled from TagTextView
 * attributes. The binding is inflated first. Then, for views built from XML, the text is set, then
 * the text color, then the tag color. onSizeChanged swaps in a new outline provider holding the
 * current size, and its path gives the view its slanted-left outline.
 */
package com.selridex.gallania.text

import android.annotation.TargetApi
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Path
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.view.ViewCompat
import app.ui.binding.LabelRowBinding
import gallania.R
import app.res.style.getStyledAttributes
import utils.resolveColorAttr

class TagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.DefaultViewStyle
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {



    lateinit var binding: LabelRowBinding

    init {
        inflateBinding()
        attrs?.let {
            setupAttributes(it)
        }
    }

    fun setTagBackgroundColor(@ColorRes tagColor: Int) {
        // tagColor must be a real color resource id, because context.getColor throws
        // Resources.NotFoundException for an id it cannot find. The resolved color tints the
        // divider's background and fills the label's background.
        context.getColor(tagColor).also {
            ViewCompat.setBackgroundTintList(binding.dividerView, ColorStateList.valueOf(it))
            binding.labelText.setBackgroundColor(it)
        }
    }

    fun setTextColor(@ColorRes textColor: Int?) {
        textColor?.let {
            // Zero counts as no color and, like null, leaves the current text color alone. Any
            // other value is resolved as a color resource.
            if (it != 0) {
                binding.labelText.setTextColor(context.getColor(it))
            }
        }
    }

    fun inflateBinding() {
        binding = LabelRowBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Replaced on each size change because the provider keeps the width and height it was
        // constructed with.
        outlineProvider = TagOutlineProvider(w, h)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    inner class TagOutlineProvider(private var width: Int, private var height: Int) :
            ViewOutlineProvider() {
        // Tag shape with a slanted left edge.
        override fun getOutline(view: View?, outline: Outline) {
            val path = Path().apply {
                moveTo(dpToPx(3), dpToPx(0))
                lineTo(width.toFloat(), dpToPx(0))
                lineTo(width.toFloat(), height.toFloat())
                // The bottom-left corner sits 11dp in and the top-left corner 3dp in (33px and 9px
                // at density 3), which makes the slant. The path is only convex while the width
                // exceeds 11dp.
                lineTo(dpToPxFloat(11.0f), height.toFloat())
                lineTo(dpToPx(3), dpToPx(0))
            }
            outline.setConvexPath(path)
        }

        private fun dpToPx(dp: Int): Float {
            return dp * context.resources.displayMetrics.density
        }

        private fun dpToPxFloat(dp: Float): Float {
            return dp * context.resources.displayMetrics.density
        }
    }

    fun setText(text: CharSequence) {
        binding.labelText.text = text
    }

    fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, R.styleable.TagTextView) {
            setText(getString(R.styleable.TagTextView_tagText) ?: "")
            setTextColor(
                getResourceId(
                    R.styleable.TagTextView_tagTextColor,
                    resolveColorAttr(context, R.attr.textColor)
                )
            )
            setTagBackgroundColor(
                getResourceId(
                    R.styleable.TagTextView_tagBackgroundColor,
                    resolveColorAttr(context, R.attr.tagBackground)
                )
            )
        }
    }
}
