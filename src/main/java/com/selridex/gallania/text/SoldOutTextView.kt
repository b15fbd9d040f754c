/*
 * Draws a label between two divider views inside a tag-shaped outline, set up from TagTextView
 * attributes. The binding is inflated first. Then, for views built from XML, the text, text color
 * and tag background are set in that order. Each size change installs a new outline provider
 * holding the new width and height, and its path gives the view its slanted-left outline.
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
import app.ui.binding.SeparatorRowBinding
import gallania.R
import app.res.style.getStyledAttributes
import utils.resolveColorAttr

class SoldOutTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.DefaultViewStyle
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    lateinit var binding: SeparatorRowBinding

    init {
        inflateBinding()
        attrs?.let {
            setupAttributes(it)
        }
    }

    // The sold-out tag always uses the accent color, whatever color is passed in.
    fun setTagBackgroundColor(@ColorRes tagColor: Int) {
        context.getColor(R.color.colorAccent).also {
            // The accent color tints the background of both dividers, and the label gets it as a
            // plain background color.
            ViewCompat.setBackgroundTintList(binding.firstDivider, ColorStateList.valueOf(it))
            ViewCompat.setBackgroundTintList(binding.secondDivider, ColorStateList.valueOf(it))
            binding.labelText.setBackgroundColor(it)
        }
    }

    fun setTextColor(@ColorRes textColor: Int?) {
        // A null or zero id leaves the label's text color unchanged. Zero is never a valid
        // resource id.
        textColor?.let {
            if (it != 0) {
                binding.labelText.setTextColor(context.getColor(R.color.colorPrimary))
            }
        }
    }

    fun inflateBinding() {
        binding = SeparatorRowBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The provider keeps the width and height it was built with, so a fresh one is needed on
        // every size change to keep the path matching the view.
        outlineProvider = SoldOutOutlineProvider(w, h)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    inner class SoldOutOutlineProvider(private var width: Int, private var height: Int) :
        ViewOutlineProvider() {
        // Tag shape with a slanted left edge.
        override fun getOutline(view: View?, outline: Outline) {
            val path = Path().apply {
                // At density 2 the path starts at x=6px on the top edge, runs to the right edge
                // and down, goes back along the bottom to x=22px, then closes. The left edge
                // therefore slants 8dp to the right going downwards.
                moveTo(dpToPx(3), dpToPx(0))
                lineTo(width.toFloat(), dpToPx(0))
                lineTo(width.toFloat(), height.toFloat())
                lineTo(dpToPxFloat(11.0f), height.toFloat())
                lineTo(dpToPx(3), dpToPx(0))
            }
            // setConvexPath needs a convex path. This quadrilateral stays convex only while the
            // width exceeds 11dp.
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
