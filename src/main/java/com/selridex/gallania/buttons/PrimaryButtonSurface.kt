/*
 * Swaps in its own layout, which adds a caption text view, and reads attributes from the
 * PrimaryButtonSurface styleable. The three view properties point into this layout, so every
 * inherited setter acts on it. The parent's binding is never inflated, and the parent's noPadding
 * handling does not run here.
 */
package com.selridex.gallania.buttons

import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.res.style.GraphicHeaderStyleable
import app.res.style.getStyledAttributes
import app.ui.binding.ButtonsTextBinding
import com.google.android.material.button.MaterialButton
import android.content.Context

@Suppress("DEPRECATION")
class PrimaryButtonSurface @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PrimaryButton(context, attrs, defStyleAttr) {

    /**
     * Set from the superclass constructor through inflateBinding; the overridden view properties
     * read from it.
     */
    private lateinit var binding: ButtonsTextBinding

    override fun inflateBinding() {
        binding = ButtonsTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, GraphicHeaderStyleable.PrimaryButtonSurface) {
            setButtonText(getString(GraphicHeaderStyleable.PrimaryButtonSurface_buttonText))
            // Caps apply only to firstButton, whereas the parent's setup sets them on both
            // buttons.
            setTextAllCaps(getBoolean(GraphicHeaderStyleable.PrimaryButtonSurface_textAllCaps, true))
            setButtonEnabled(getBoolean(GraphicHeaderStyleable.PrimaryButtonSurface_buttonEnabled, true))
            setButtonType(findButtonTypeByValue(getInt(GraphicHeaderStyleable.PrimaryButtonSurface_buttonType, ButtonType.PRIMARY.value)))
            setButtonPaddingStyle(findPaddingStyleByValue(getInt(GraphicHeaderStyleable.PrimaryButtonSurface_paddingStyle, PaddingStyle.DEFAULT.value)))
            setBottomText(getString(GraphicHeaderStyleable.PrimaryButtonSurface_bottomText))
        }
    }

    /**
     * Null hides the caption, while an empty string keeps it visible with no text.
     */
    fun setBottomText(text: String?) {
        binding.captionText.isVisible = text != null
        binding.captionText.text = text
    }

    override val buttonContainer: ConstraintLayout
        get() = binding.containerLayout

    override val buttonPrimary: MaterialButton
        get() = binding.firstButton

    override val buttonOutlined: MaterialButton
        get() = binding.secondButton

    fun setTextAllCaps(isAllCaps: Boolean) {
        binding.firstButton.isAllCaps = isAllCaps
    }
}
