/*
 * Wraps a Button declared as a child in XML and lays a progress bar over it, which replaces the
 * label while loading. init inflates the bar, onFinishInflate finds the Button, and
 * onAttachedToWindow raises the bar and pads the frame for its shadow. setLoading relies on the
 * binding and the Button being set up by these steps.
 */
package com.selridex.uicomponents.progress

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import app.ui.binding2.ProgressBinding

class ProgressButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ProgressBinding
    private var button: Button? = null
    private var savedTextColors: ColorStateList? = null

    init {
        if (!isInEditMode) {
            binding = ProgressBinding.inflate(LayoutInflater.from(context), this)
        }
    }

    private 
    val ViewGroup.childViews: List<View>
        get() {
            return (0 until childCount).mapTo(ArrayList<View>()) { position -> getChildAt(position) }.toList()
        }

        /**
         * Example: a density of 2.75 gives 2 × 8 = 16 pixels on each side. Bottom padding is then
         * at least 16, so a later reattach skips the check and does not pad twice. Clipping is off
         * so the shadow can draw into that padding.
         */
        private fun applyShadowPadding() {
            clipChildren = false
            clipToPadding = false

            val shadowUiPadding = 8
            // density is truncated to a whole number before scaling
            val padding = resources.displayMetrics.density.toInt() * shadowUiPadding
            if (paddingBottom < padding) {
                setPadding(
                        paddingLeft + padding,
                        paddingTop + padding,
                        paddingRight + padding,
                        paddingBottom + padding
                )
            }
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()

            if (!isInEditMode) {
                raiseOverlay()
            }
        }

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (!isInEditMode) {
            // Takes the first Button child and needs one to exist, because the cast fails when
            // find returns null.
            button = childViews.find { view -> view is Button } as Button
        }
    }

    private fun raiseOverlay() {
        binding.progressBar.bringToFront()
        // A raised z keeps the bar drawn above children with a lower elevation, which bringToFront
        // alone does not overcome.
        binding.progressBar.z = 50.toFloat()

        applyShadowPadding()
    }

    fun setLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        button?.isClickable = !isLoading

        // The label becomes fully transparent, not hidden, so the Button keeps its size. The
        // colors are saved first, restored only when a saved value exists, and then cleared.
        if (isLoading) {
            savedTextColors = button?.textColors
            button?.setTextColor(Color.parseColor("#00ffffff"))
        } else {
            savedTextColors?.let { textColors ->
                button?.setTextColor(textColors)
                savedTextColors = null
            }
        }

        invalidate()
    }
}
