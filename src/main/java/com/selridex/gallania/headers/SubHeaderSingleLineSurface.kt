/*
 * A single-line header that inflates the title layout instead of the caption layout and points
 * headerTextView at its title text, so every inherited setHeaderText call lands there; attributes
 * are applied exactly as in the base class.
 */
package com.selridex.gallania.headers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import app.ui.binding.TitleBinding
import app.res.style.GraphicHeaderStyleable
import app.res.style.getStyledAttributes

open class SubHeaderSingleLineSurface @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SubHeaderSingleLine(context, attrs, defStyleAttr) {

    /**
     * Assigned during the superclass constructor, and left unassigned when a further subclass
     * overrides inflateBinding again.
     */
    private lateinit var binding: TitleBinding

    override fun inflateBinding() {
        binding = TitleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override val headerTextView: TextView
        get() = binding.titleText

    override fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, GraphicHeaderStyleable.SubHeaderSingleLine) {
            setHeaderText(getString(GraphicHeaderStyleable.SubHeaderSingleLine_headerText))
        }
    }
}
