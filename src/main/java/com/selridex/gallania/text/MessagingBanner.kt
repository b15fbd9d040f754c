/*
 * Fills the slots of AlertMessageView with the views of a CardSpaceBinding card: container, icon
 * and message point into that binding, and a caption and a link button are added on top. Each
 * getter reads binding10, so inflateBinding must run before any of them is used. Setters show or
 * hide their view depending on whether a value is given, and setCaptionText also adds a constraint
 * between two views of the container when a caption appears. setupAttributes reads the
 * AlertMessageView styleable and then always applies full-width horizontal padding.
 */
package com.selridex.gallania.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.button.MaterialButton
import app.ui.binding.CardSpaceBinding
import app.res.style.GraphicHeaderStyleable
import app.res.style.HeaderDimens
import app.res.style.ViewId
import app.res.style.getStyledAttributes
import app.constraint.ConnectConstraint
import util.connect

class MessagingBanner @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AlertMessageView(context, attributes, defStyleAttr) {

    private lateinit var binding10: CardSpaceBinding

    /**
     * Computed on every access from binding10, so reading it before inflateBinding throws because
     * the lateinit is unset.
     */
    private val caption: TextView
        get() = binding10.subtitleText

    private val linkButton: MaterialButton
        get() = binding10.actionButton

    override fun inflateBinding() {
        binding10 = CardSpaceBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override val container: ConstraintLayout get() = binding10.content

    override val icon: ImageView get() = binding10.iconImage

    override val message: TextView get() = binding10.titleText

    fun setCaptionText(text: CharSequence?) {
        // Null returns early and leaves any earlier caption and its visibility unchanged; an empty
        // string still shows the caption.
        text ?: return
        caption.text = text
        caption.visibility = View.VISIBLE
        container.connect(
            ConnectConstraint(ViewId.constrainedView, ConstraintSet.TOP, ViewId.anchorView, ConstraintSet.BOTTOM)
        )
    }

    fun setLinkOnClickListener(onClickListener: View.OnClickListener?) {
        linkButton.setOnClickListener(onClickListener)
    }

    override fun setIcon(@DrawableRes icon: Int) {
        icon.let {
            // A resource id of 0 means no icon: nothing is loaded and the icon is set to GONE. Any
            // other id is loaded and shown.
            icon.takeIf { it != 0 }?.apply {
                this@MessagingBanner.icon.setImageResource(this)
            }
            this@MessagingBanner.icon.visibility = if (it.takeIf { it != 0 } == null) View.GONE else View.VISIBLE
        }
    }

    override fun setMessageText(text: CharSequence?) {
        message.text = text
    }

    fun setLayoutPositioning(layoutPositioning: LayoutPosition) {
        // Only the start and end padding change; top and bottom keep the container's current
        // values.
        val paddingHorizontal = when (layoutPositioning) {
            LayoutPosition.FULL_WIDTH -> resources.getDimensionPixelSize(HeaderDimens.bannerPaddingFullWidth)
            LayoutPosition.INSET_WIDTH -> resources.getDimensionPixelSize(HeaderDimens.bannerPaddingInsetWidth)
        }
        container.setPaddingRelative(
            paddingHorizontal, container.paddingTop, paddingHorizontal,
            container.paddingBottom
        )
    }

    fun setLinkText(text: CharSequence?) {
        // Null hides the button; any non-null text, even an empty one, is set and the button
        // becomes visible.
        text?.apply {
            linkButton.text = this
            linkButton.visibility = View.VISIBLE
        } ?: run {
            linkButton.visibility = View.GONE
        }

    }

    enum class LayoutPosition {
        FULL_WIDTH, INSET_WIDTH
    }

    override fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(
            attributes,
            GraphicHeaderStyleable.AlertMessageView
        ) {
            setMessageText(getString(GraphicHeaderStyleable.AlertMessageView_messageText))
            setCaptionText(getString(GraphicHeaderStyleable.AlertMessageView_captionText))
            setLinkText(getString(GraphicHeaderStyleable.AlertMessageView_linkText))
            setIcon(getResourceId(GraphicHeaderStyleable.AlertMessageView_icon, 0))
        }
        // This runs after the attributes, so any padding set earlier is replaced by the full-width
        // value.
        setLayoutPositioning(LayoutPosition.FULL_WIDTH)
    }
}
