package com.selridex.gallania.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.IconTextBinding
import app.res.style.GraphicHeaderStyleable
import style.ThemeAttrs
import app.res.style.getStyledAttributes
import app.constraint.ContextResourceUtils

/**
 * A simple view intended to display alert messages using an icon and text.
 */
open class AlertMessageView
/**
 * The generated overloads let XML inflation use the (Context, AttributeSet) form and code use the
 * Context-only form.
 */
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Allowed message styles for this view
     */
    enum class MessageStyle(val value: Int)
    {
        PRIMARY(0),
        SECONDARY(1),
    }

    private lateinit var binding: IconTextBinding

    /**
     * The container view of this layout.
     */
    open val container: ConstraintLayout
        get() = binding.content

    /**
     * The icon view of this layout.
     */
    open val icon: ImageView
        get() = binding.icon

    /**
     * The messaging view of this layout.
     */
    open val message: TextView
        get() = binding.label

    // Both calls run from the base constructor. An override of inflateBinding or setupAttributes
    // in a subclass therefore runs before that subclass's own property initializers.
    init {
        inflateBinding()

        // Views created in code have no attributes. They keep the layout's defaults until the
        // setters are called.
        if (attrs != null)
        {
            setupAttributes(attrs)
        }
    }

    //----------------------------------------------------
    // Internals
    //----------------------------------------------------

    open fun inflateBinding()
    {
        // Attaching to this FrameLayout (last argument true) makes the icon/text layout its only
        // child. Container, icon and message all read through this binding, so none of them may be
        // used before this line runs.
        binding = IconTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Try to find the message style, defaults to PRIMARY
    fun findStyle(value: Int) : MessageStyle
    {
        // An unknown stored value falls back to PRIMARY. For example, 5 gives PRIMARY.
        for (style in MessageStyle.values())
        {
            if (value == style.value)
            {
                return style
            }
        }

        return MessageStyle.PRIMARY
    }

    // Attempt to load styling attributes and apply to an instance style
    open fun setupAttributes(attributes: AttributeSet)
    {
        context.getStyledAttributes(attrs = attributes, styleable = GraphicHeaderStyleable.AlertMessageView) {

            // The style is applied first, so the colors are set before the text and icon are
            // filled in.
            setMessageStyle(
                messageStyle = findStyle(
                    value = getInt(
                        GraphicHeaderStyleable.messageStyleAttr,
                        MessageStyle.PRIMARY.value)
                ))

            // A missing message attribute gives null, which leaves the text view empty.
            setMessageText(text = getString(GraphicHeaderStyleable.messageAttr))

            // A missing icon attribute gives 0, so setIcon hides the icon view.
            setIcon(iconRes = getResourceId(GraphicHeaderStyleable.iconAttr, 0))
        }
    }

    //----------------------------------------------------
    // View Bindables
    //----------------------------------------------------

    /**
     * Set the icon resource and update the icon's visibility.
     *
     * @param iconRes The icon resource to use to generate the drawable, or 0, to remove the drawable.
     */
    open fun setIcon(iconRes: Int)
    {
        // With 0 the previous drawable is kept, and only the visibility changes to GONE.
        if (iconRes != 0)
        {
            icon.setImageResource(iconRes)
        }
        icon.visibility = (if (iconRes != 0) View.VISIBLE else View.GONE)
    }

    /**
     * Update the display colors for this layout
     *
     * @param messageStyle The message style to apply to this view. See [MessageStyle]
     */
    fun setMessageStyle(messageStyle: MessageStyle)
    {
        val backgroundColor = when (messageStyle) {
            MessageStyle.PRIMARY -> ThemeAttrs.alertPrimaryBackground
            MessageStyle.SECONDARY -> ThemeAttrs.alertSecondaryBackground
        }.let {
            // Each theme attribute is resolved to a color resource and then to a color int, using
            // the current theme of this context.
            ContextCompat.getColor(context, ContextResourceUtils.getAttributeResIdFromContext(context, it))
        }

        val textColor = when (messageStyle) {
            MessageStyle.PRIMARY -> ThemeAttrs.alertPrimaryText
            MessageStyle.SECONDARY -> ThemeAttrs.alertSecondaryText
        }.let {
            ContextCompat.getColor(context, ContextResourceUtils.getAttributeResIdFromContext(context, it))
        }

        // The icon tint is the same for every MessageStyle. Only the background and text colors
        // vary.
        val iconColor = ThemeAttrs.alertIconColor.let {
            ContextCompat.getColor(context, ContextResourceUtils.getAttributeResIdFromContext(context, it))
        }

        container.setBackgroundColor(backgroundColor)
        icon.setColorFilter(iconColor)
        message.setTextColor(textColor)
    }

    /**
     * Set the message text.
     *
     * @param text The message text to display.
     */
    open fun setMessageText(text: CharSequence?)
    {
        message.text = text
    }
}
