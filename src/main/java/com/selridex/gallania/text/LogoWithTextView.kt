/*
 * Shows a logo image and a text view from ImageTextIncludeBinding inside a ConstraintLayout whose
 * default style is StyleResources.logoWithTextViewStyle. The binding is inflated in init before
 * attributes are read, because every setter writes through it. Attributes supply the text, the
 * logo resource and whether each part is shown, and both parts are visible by default.
 */
package com.selridex.gallania.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ImageTextIncludeBinding
import app.res.style.GraphicHeaderStyleable
import res.StyleResources
import app.res.style.getStyledAttributes

class LogoWithTextView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = StyleResources.logoWithTextViewStyle
) : ConstraintLayout(context, attributes, defStyleAttr, defStyleRes) {

    lateinit var binding: ImageTextIncludeBinding

    init {
        inflateBinding()
        attributes?.let { setupAttributes(it) }
    }

    fun setLogoVisibility(visibility: Boolean) {
        // false uses GONE, so a hidden logo also gives up its space in the constraint layout.
        binding.tocLogo.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun setTextVisibility(visibility: Boolean) {
        binding.tocText.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun inflateBinding() {
        binding = ImageTextIncludeBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setLogo(@DrawableRes logo: Int) {
        binding.tocLogo.setImageResource(logo)
    }

    fun setText(string: CharSequence) {
        binding.tocText.text = string
    }

    fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, GraphicHeaderStyleable.LogoWithTextView) {
            // An absent text attribute becomes an empty string, because setText takes a non-null
            // value.
            setText(getString(GraphicHeaderStyleable.LogoWithTextView_text) ?: "")
            // An absent logo attribute passes resource id 0 to setImageResource.
            setLogo(getResourceId(GraphicHeaderStyleable.LogoWithTextView_logo, 0))
            setLogoVisibility(getBoolean(GraphicHeaderStyleable.LogoWithTextView_logoVisible, true))
            setTextVisibility(getBoolean(GraphicHeaderStyleable.LogoWithTextView_textVisible, true))
        }
    }
}
