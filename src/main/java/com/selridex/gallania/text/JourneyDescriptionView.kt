package com.selridex.gallania.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.MultiRowBinding
import style.ThemeDefaults

/**
 * A simple view intended to display origin and destination information using left and right side information.
 */
class JourneyDescriptionView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = ThemeDefaults.defaultStyle
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var binding: MultiRowBinding

    // The date, annotation and subText properties are still null here, so the first refresh hides
    // the content row.
    init {
        inflateBinding()

        if (attrs != null) {
            setupAttributes(attrs)
        }
    }

    //----------------------------------------------------
    // Internals
    //----------------------------------------------------

    fun inflateBinding() {
        binding = MultiRowBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // No styled attributes are read; only the content views are refreshed
    fun setupAttributes(attributes: AttributeSet) {
        // The attributes are not read. This only brings the content row in line with the current
        // fields.
        refreshViews()
    }

    private fun refreshViews ()
    {
        val day = date
        val on = annotation
        val at = subText

        // Null and empty strings both count as absent when deciding to hide the whole row.
        if (day.isNullOrEmpty() && on.isNullOrEmpty() && at.isNullOrEmpty())
        {
            binding.contentLayout.visibility = View.GONE
        }
        else when (at)
        {
            // Without subText, each of date and annotation is shown when it is non-null. A
            // non-null empty value still stays visible unless all three are absent.
            null -> {
                (day ?: on)?.let {
                    with (binding) {
                        contentLayout.visibility = View.VISIBLE
                        subText.visibility = View.GONE
                        date.visibility = if (day != null) View.VISIBLE else View.GONE
                        annotation.visibility = if (on != null) View.VISIBLE else View.GONE
                    }
                }
            }
            else -> {
                // A non-null subText takes precedence and hides date and annotation, even when
                // they have values.
                with (binding) {
                    contentLayout.visibility = View.VISIBLE
                    subText.visibility = View.VISIBLE
                    date.visibility = View.GONE
                    annotation.visibility = View.GONE
                }
            }
        }

        // The text is always written, including into hidden views, so a view shown later holds the
        // current value.
        with (binding) {
            date.text = day
            annotation.text = on
            subText.text = at
        }
    }

    //----------------------------------------------------
    // View Bindables
    //----------------------------------------------------

    /**
     * Displays the origin and destination names, with their times shown only when both are present.
     *
     * @param originName The name of the origin station.
     * @param destinationName The name of the destination station.
     * @param depart (Optional) A string containing the departure time.
     * @param arrive (Optional) A string containing the arrival time.
     */
    fun setJourneyDetails(originName: String, destinationName: String, depart: String? = null, arrive: String? = null) {
        with (binding) {
            originStation.text = originName

            destinationStation.text = destinationName

            originTime.text = depart

            destinationTime.text = arrive

            // Times appear only when both are non-empty. For example, depart "10:05" with arrive
            // null hides both time views.
            val hasTimes = !depart.isNullOrEmpty() && !arrive.isNullOrEmpty()

            originTime.visibility = if (hasTimes) View.VISIBLE else View.GONE
            destinationTime.visibility = if (hasTimes) View.VISIBLE else View.GONE
        }
    }

    /**
     * Sets a click listener on the view as well as adjusting the visibility of the right arrow icon.
     *
     * @param listener A click listener to perform an action.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        super.setOnClickListener(listener)

        // The arrow signals clickability, so it is shown exactly when a listener exists.
        binding.rightArrow.visibility = if (listener != null) View.VISIBLE else View.GONE

        // Passing null makes the view non-clickable as well, not just listener-free.
        isClickable = listener != null
    }

    /**
     * Shows the header (date) text in the content row, in place of any sub text.
     */
    fun setHeader(text: String?) {
        setHeaderWithBadge(text, null)
    }

    /**
     * Shows the header (date) text with a badge (annotation) beside it, in place of any sub text.
     */
    fun setHeaderWithBadge(text: String?, badge: String?) {
        subText = null
        date = text
        annotation = badge
        refreshViews ()
    }

    /**
     * Replace the content display with a different piece of text.
     *
     * @param text The text to display in place of the date/annotation values.
     */
    fun setSubText(text: String?) {
        subText = text

        // Date and annotation are cleared so subText is the only content. setSubText(null)
        // therefore hides the whole row.
        date = null

        annotation = null

        refreshViews ()
    }

    //----------------------------------------------------
    // Configuration
    //----------------------------------------------------

    /**
     * Date text shown in the content row; cleared by [setSubText].
     */
    private var date: String? = null

    /**
     * Annotation text shown alongside the date; cleared by [setSubText].
     */
    private var annotation: String? = null

    /**
     * Text shown in place of the date and annotation.
     */
    private var subText: String? = null
}
