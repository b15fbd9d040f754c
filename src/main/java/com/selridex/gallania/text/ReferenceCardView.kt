/*
 * Shows a card with three text fields, filled from XML attributes when the view is built or from
 * the public setters afterwards. The init block inflates the binding into this view before it
 * reads any attribute, because every setter writes through the binding.
 */
package com.selridex.gallania.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.TextLayoutBinding
import gallania.R
import app.res.style.getStyledAttributes

class ReferenceCardView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0,
                                                  defStyleRes: Int = R.style.DefaultViewStyle
                                                  ) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        inflateBinding()
        // A view built in code with no attribute set skips this step and keeps whatever the
        // inflated layout shows.
        attrs?.let {
            setupAttributes(it)
        }
    }

    fun setReferenceSubtext(text: String?) {
        with(binding.referenceSubtext) {
            setText(text)
            // A null text hides the subtext row. An empty string still shows it.
            visibility = if (text != null) View.VISIBLE else View.GONE
        }

    }

    private lateinit var binding: TextLayoutBinding

    fun inflateBinding() {
        binding = TextLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setReference(content: String) {
        binding.titleText.setText(content)
    }

    fun setReferenceLabel(content: String) {
        binding.bodyText.setText(content)

    }


    fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, R.styleable.ReferenceCardView) {
            setReferenceLabel(getString(R.styleable.ReferenceCardView_referenceLabel) ?: "")
            setReference(getString(R.styleable.ReferenceCardView_reference) ?: "")
            // Unlike the two calls above, this one has no empty-string fallback, so a missing
            // attribute leaves the subtext hidden.
            setReferenceSubtext(getString(R.styleable.ReferenceCardView_referenceSubtext))

        }
    }

}
