/*
 * Holds a filled and an outlined Material button, and a type chooses which one is visible. Text,
 * enabled state and click listener are written to both buttons, so switching type keeps them. When
 * XML attributes are present, the constructor reads caps, text, enabled, type and padding style
 * from them. Integer attribute values map to the nested enums by a linear search with a default
 * fallback. Subclasses override inflateBinding, setupAttributes and the three view properties to
 * reuse this logic with another layout.
 */
package com.selridex.gallania.buttons

import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.res.style.GraphicHeaderStyleable
import app.res.style.getStyledAttributes
import app.ui.binding.TwoButtonsBinding
import com.google.android.material.button.MaterialButton
import android.content.Context

open class PrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: TwoButtonsBinding

    init {
        inflateBinding()
        attrs?.let { setupAttributes(it) }
    }

    open fun inflateBinding() {
        binding = TwoButtonsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    open fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, GraphicHeaderStyleable.PrimaryButton) {
            // noPadding clears all four sides of the container first; the paddingStyle step below
            // only zeroes sides, so it cannot bring them back.
            if (getBoolean(GraphicHeaderStyleable.PrimaryButton_noPadding, false)) {
                binding.buttonPrimaryConstraintLayout.setPadding(0, 0, 0, 0)
            }
            buttonPrimary.isAllCaps = getBoolean(GraphicHeaderStyleable.PrimaryButton_textAllCaps, true)
            buttonOutlined.isAllCaps = getBoolean(GraphicHeaderStyleable.PrimaryButton_textAllCaps, true)
            setButtonText(getString(GraphicHeaderStyleable.PrimaryButton_buttonText))
            setButtonEnabled(getBoolean(GraphicHeaderStyleable.PrimaryButton_buttonEnabled, true))
            setButtonType(findButtonTypeByValue(getInt(GraphicHeaderStyleable.PrimaryButton_buttonType, ButtonType.PRIMARY.value)))
            setButtonPaddingStyle(findPaddingStyleByValue(getInt(GraphicHeaderStyleable.PrimaryButton_paddingStyle, PaddingStyle.DEFAULT.value)))
        }
    }

    /**
     * Unknown values fall back to PRIMARY, so 5 gives PRIMARY, and so does a missing attribute
     * through its default 0.
     */
    fun findButtonTypeByValue(value: Int): ButtonType {
        ButtonType.values().forEach {
            if (value == it.value) return it
        }
        return ButtonType.PRIMARY
    }

    /**
     * Same lookup for padding: 2 gives BOTTOM_ONLY, while 7 gives DEFAULT, which leaves the
     * padding unchanged.
     */
    fun findPaddingStyleByValue(value: Int): PaddingStyle {
        PaddingStyle.values().forEach {
            if (value == it.value) return it
        }
        return PaddingStyle.DEFAULT
    }

    open val buttonContainer: ConstraintLayout
        get() = binding.buttonPrimaryConstraintLayout

    open val buttonPrimary: MaterialButton
        get() = binding.button

    open val buttonOutlined: MaterialButton
        get() = binding.button2

    /**
     * For each enum value exactly one of the two buttons is visible.
     */
    fun setButtonType(type: ButtonType) {
        buttonPrimary.isVisible = type == ButtonType.PRIMARY
        buttonOutlined.isVisible = type == ButtonType.OUTLINED
    }

    /**
     * Removes the top and/or bottom padding of the button container according to the given style
     * @param style: value of @PaddingStyle
     * @see PaddingStyle
     */
    fun setButtonPaddingStyle(style: PaddingStyle) {
        // Left and right padding are always kept. With top and bottom at 16, TOP_ONLY yields 16
        // and 0, BOTTOM_ONLY yields 0 and 16, and NO_PADDING yields 0 and 0.
        when (style) {
            PaddingStyle.TOP_ONLY -> buttonContainer.setPadding(buttonContainer.paddingLeft, buttonContainer.paddingTop, buttonContainer.paddingRight, 0)
            PaddingStyle.BOTTOM_ONLY -> buttonContainer.setPadding(buttonContainer.paddingLeft, 0, buttonContainer.paddingRight, buttonContainer.paddingBottom)
            PaddingStyle.NO_PADDING -> buttonContainer.setPadding(buttonContainer.paddingLeft, 0, buttonContainer.paddingRight, 0)
            else -> {}
        }
        invalidate()
    }

    fun setButtonEnabled(isEnabled: Boolean) {
        buttonPrimary.isEnabled = isEnabled
        buttonOutlined.isEnabled = isEnabled
    }

    fun setButtonText(text: String?) {
        buttonPrimary.text = text
        buttonOutlined.text = text
    }

    /**
     * Listeners are set on the two inner buttons, not on this frame, so a click on whichever
     * button is visible reaches them.
     */
    override fun setOnClickListener(clickListener: OnClickListener?) {
        buttonPrimary.setOnClickListener(clickListener)
        buttonOutlined.setOnClickListener(clickListener)
    }

    enum class ButtonType(val value: Int) {
        PRIMARY(0),
        OUTLINED(1)
    }

    enum class PaddingStyle(val value: Int) {
        DEFAULT(0),
        TOP_ONLY(1),
        BOTTOM_ONLY(2),
        NO_PADDING(3),
    }
}
