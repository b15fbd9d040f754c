/*
 * Shows one Material button whose text and tint come from XML attributes or setters. The
 * constructor calls inflateBinding and then, only when attributes were passed, setupAttributes.
 * Both are open, so a subclass can swap the layout and how attributes are read. Every setter
 * reaches the view through the overridable button property. A subclass that inflates another
 * binding must therefore also override button, because the private binding here then stays unset.
 */
package com.selridex.gallania.buttons

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.constraint.ContextResourceUtils
import app.res.style.GraphicHeaderStyleable
import app.res.style.getStyledAttributes
import app.ui.binding.SingleButtonBinding
import com.google.android.material.button.MaterialButton
import theme.DimensionResources

@Suppress("DEPRECATION")
open class ExternalLinkButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: SingleButtonBinding
    private var buttonTint: Int = 0

    protected open val button: MaterialButton
        get() = binding.button

    /**
     * These calls run inside the base constructor, before subclass initializers, so overrides may
     * only touch state that needs no initializer, such as lateinit fields.
     */
    init {
        inflateBinding()
        attrs?.let { setupAttributes(it) }
    }

    open fun inflateBinding() {
        binding = SingleButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    open fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, GraphicHeaderStyleable.ExternalLinkButton) {
            // The layout editor shows a fixed placeholder instead of the attribute text.
            if (isInEditMode) {
                setButtonText("ButtonText")
            } else {
                setButtonText(getString(GraphicHeaderStyleable.ExternalLinkButton_buttonText))
            }
            // Without a buttonTint attribute, the fallback is the resource id returned for the
            // theme attribute defaultButtonTint.
            setButtonTint(getResourceId(GraphicHeaderStyleable.ExternalLinkButton_buttonTint, ContextResourceUtils.getAttributeResIdFromContext(context, DimensionResources.defaultButtonTint)))
            setButtonIcon(getDrawable(GraphicHeaderStyleable.ExternalLinkButton_buttonIcon))
        }
    }

    fun setButtonClickListener(listener: OnClickListener?) {
        button.setOnClickListener(listener)
    }

    fun setButtonIcon(drawable: Drawable?) {
        // The icon is not applied to the button
    }

    fun setButtonText(text: String?) {
        button.text = text
    }

    /**
     * The stroke takes the resource id, while the text and drawable filters take the resolved
     * colour int. Only compound drawables already set at call time are tinted, and null slots are
     * skipped.
     */
    fun setButtonTint(@ColorRes buttonColor: Int) {
        buttonTint = buttonColor
        val colorInt = ContextCompat.getColor(context, buttonTint)

        button.apply {
            setTextColor(colorInt)
            setStrokeColorResource(buttonColor)
            compoundDrawablesRelative.forEach {
                it?.setColorFilter(colorInt, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }
}
