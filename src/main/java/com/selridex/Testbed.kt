/*
 * Shows a screen of custom widgets filled with sample text, most of which answer a tap or check
 * change with a short toast. onCreate inflates the view binding first and then fills each widget
 * in turn. It builds spannable strings by noting the builder's length before an append, so each
 * span covers only the text just added. Further setup is split into helper methods, and the click
 * handlers reach the widgets through the binding of the activity they are given. The content
 * layout and the empty-list view are switched as a pair, so after either switch one is VISIBLE and
 * the other GONE.
 */
package com.selridex

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.selridex.gallania.headers.SubHeaderCheckboxView
import com.selridex.gallania.listview.ListItemSmallView
import com.selridex.gallania.segmented.SegmentedControl
import com.southwesttrains.journeyplanner.R
import databinding.ActivityTestbedBinding
import androidx.core.content.ContextCompat
import app.constraint.ContextResourceUtils

class Testbed : AppCompatActivity() {


    /**
     * Assigned at the start of onCreate; any handler or setup method that reads it before then
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTestbedBinding

    // Toasts the label of the segment that became checked
    private class CheckedListener(private val testbed: Testbed) : (SegmentedControl, RadioButton) -> Unit {
        override fun invoke(control: SegmentedControl, selection: RadioButton) {
            // with(testbed) puts the activity in scope as receiver, which is what lets this
            // outside class call the private mapChoiceToLabel and the member extension
            // displayAsToast; an id other than the three choices toasts "UNDEFINED checked!".
            with(testbed) { (mapChoiceToLabel(selection.id) + " checked!").displayAsToast(testbed) }
        }
    }


    /**
     * Passed to onUnchecked; it toasts the label of the segment that lost its check, reaching the
     * activity's private helpers through the held reference.
     */
    private class UncheckedListener(private val testbed: Testbed) : (SegmentedControl, RadioButton) -> Unit {
        override fun invoke(control: SegmentedControl, unSelection: RadioButton) {
            with(testbed) { (mapChoiceToLabel(unSelection.id) + " unchecked!").displayAsToast(testbed) }
        }
    }

    /**
     * Passed to onRechecked; it toasts the label of a segment that is selected again, in the same
     * way as the other two listeners.
     */
    private class RecheckedListener(private val testbed: Testbed) : (SegmentedControl, RadioButton) -> Unit {
        override fun invoke(control: SegmentedControl, selection: RadioButton) {
            with(testbed) { (mapChoiceToLabel(selection.id) + " rechecked!").displayAsToast(testbed) }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestbedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The lambda passes this activity and the clicked view on to the named handler, which is
        // the calling pattern every click handler here follows.
        binding.listItemFirst.setClickListener({ onFirstClicked(this, it) })
        binding.listItemFirst.setOnCheckChangedListener(object : ListItemSmallView.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
                "Checked First $checked".displayAsToast(this@Testbed)
            }

        })
        binding.listItemSecond.setClickListener({ onSecondClicked(this, it) })
        binding.listItemSecond.setOnCheckChangedListener(object : ListItemSmallView.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
                "Checked Second $checked".displayAsToast(this@Testbed)
            }

        })
        binding.listItemThird.setClickListener({ onThirdClicked(this, it) })
        binding.readMoreView.setOnClickListener({ onReadMoreClicked(this, it) })

        val topThing = SpannableStringBuilder("You got free cheese")
        // Indices 8 to 12 of "You got free cheese" cover "free", so only that word is bold.
        topThing.setSpan(StyleSpan(Typeface.BOLD), 8, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val importantThing = SpannableStringBuilder("1 x Black Bomber cheese")
        val emptyBoldSpan = StyleSpan(Typeface.BOLD)
        val emptyBoldStart = importantThing.length
        // Indices 0 to 3 cover "1 x".
        importantThing.setSpan(StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // emptyBoldStart was taken as the current length, 23, so this span starts and ends at 23
        // and covers no characters when it is set.
        importantThing.setSpan(emptyBoldSpan, emptyBoldStart, importantThing.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // Bold and italic "blah blah", followed by "incolor" in the theme's secondary colour
        val boldSpan = StyleSpan(Typeface.BOLD)
        val boldStart = importantThing.length
        val italicSpan = StyleSpan(Typeface.ITALIC)
        // Both starts are read before the append at the next line, so the italic and bold spans
        // each cover exactly the appended "blah blah", 23 to 32.
        val italicStart = importantThing.length
        importantThing.append("blah blah")
        importantThing.setSpan(italicSpan, italicStart, importantThing.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        importantThing.setSpan(boldSpan, boldStart, importantThing.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The theme attribute is turned into a resource id by ContextResourceUtils, and that id is
        // then resolved to a colour with getColor.
        val color = getColor(ContextResourceUtils.getAttributeResIdFromContext(this, R.attr.colorSecondary))
        val colorSpan = ForegroundColorSpan(color)
        // Taken after "blah blah", so the colour span covers "incolor", 32 to 39.
        val colorStart = importantThing.length
        importantThing.append("incolor")
        importantThing.setSpan(colorSpan, colorStart, importantThing.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)


        // append returns the same builder, so the header gets the styled text with a second "blah
        // blah" at 39 to 48. The spans that end at 39 have exclusive end points, so none of them
        // grows over it.
        binding.graphicHeader.setTexts(
                "Cheese",
                topThing,
                importantThing.append("blah blah"),
                "Terms and conditions apply, subject to availability.")

        // The logo chip gets a drawable, while the text chip below gets null and shows only its
        // text.
        binding.logoChip.setBottomContent(getDrawable(R.drawable.ic_toc_ticket_logo), "+ 1")
        binding.textChip.setBottomContent(null, "Example Coast Lines")
        binding.textChip.setOnClickListener({ onChipsClicked(this, it) })
        binding.descriptionView.setTexts("Use the below filling with your sandwich", "CHEEEESE", "Cheese is great with ham")

        binding.journeyCard1.setHeader(null)
        // Card 1 gets only the two stations, while cards 2 to 5 also get the two times.
        binding.journeyCard1.setJourneyDetails("Watford Junction", "Coventry")
        binding.journeyCard2.setHeader(null)
        binding.journeyCard2.setJourneyDetails("Watford Junction", "Coventry", "10:49", "11:42")


        binding.journeyCard2.setOnClickListener({ onJourneyCard2Clicked(this, it) })
        binding.journeyCard3.setSubText("No First Class seats available")
        binding.journeyCard3.setJourneyDetails("Watford Junction", "Coventry", "10:49", "11:42")

        binding.journeyCard4.setHeader("Date")
        binding.journeyCard4.setJourneyDetails("Watford Junction", "Coventry", "10:49", "11:42")

        binding.journeyCard5.setHeaderWithBadge("Date", "Expired")
        binding.journeyCard5.setJourneyDetails("Watford Junction", "Some really long station name that might span 2 lines", "10:49", "11:42")
        binding.journeyCard5.setOnClickListener({ onOtherJourneyCardClicked(this, it) })

        setupSegmentedControl()
        setupPromoBanners()
        setupEmptyListView()

        binding.actionButton.setButtonEnabled(false)
        setupSubHeaders()

        binding.actionLabelColorItem.setClickListener({ onActionLabelColorClicked(this, it) })
        binding.disabledView.isEnabled = false


        binding.backgroundGraphicView.setBackgroundGraphicColor(R.color.colorPrimaryDark)

    }


    /**
     * Fills the empty-list view and links the two toggles: tapping the empty view shows the
     * content again, and the button hides the content and shows the empty view.
     */
    private fun setupEmptyListView() {
        binding.emptyListView.apply {
            setTitleTopText("No Standard class tickets available")
            setTitleBottomText("Have you tried Standard Premium?")
            setSubtitleBottomText("Choose a different ticket type")
            setExtraInfo1Text("Complimentary food and drinks service from the comfort of your seat")
            setExtraInfo2Text("Exclusive access to First Class Lounges")
            setExtraInfo3Text("More leg room, bigger seats, a plug socket and a guaranteed table")
            setImage(ContextCompat.getDrawable(context, R.drawable.ic_no_tickets_std_premium))
            // this@Testbed is needed because inside apply the receiver is the empty-list view.
            setOnClickListener({ showContentView(this@Testbed, it) })
        }
        binding.showEmptyListButton.setOnClickListener({ showEmptyListView(this, it) })
    }

    private fun setupPromoBanners() {
        binding.upgradeBanner.apply {
            // Inside this builder's apply, length and append refer to the builder. In run,
            // setActionText is not a builder method, so it resolves to the outer banner from the
            // outer apply.
            SpannableStringBuilder("Upgrade from ").apply {
                StyleSpan(Typeface.BOLD).let { boldSpan ->
                    val start = length
                    // start is 13, the length of "Upgrade from ", so the bold span covers only
                    // "£12.40", 13 to 19.
                    append("£12.40")
                    setSpan(boldSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
                    .run { setActionText(this) }
        }
        binding.upgradeBanner.setOnClickListener({ onBannerClicked(this, it) })

        binding.promoBanner.apply {
            SpannableStringBuilder("From ").apply {
                StyleSpan(Typeface.BOLD).let { boldSpan ->
                    val start = length
                    // start is 5, the length of "From ", so only "£30.00" is bold, 5 to 11.
                    append("£30.00")
                    setSpan(boldSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }.run {
                setActionText(this)
            }
        }
        binding.promoBanner.setOnClickListener({ onPromoClicked(this, it) })
    }

    private fun setupSegmentedControl() {
        binding.segmentedControl.apply({
            // The block given to invoke registers three listener objects. Each one holds this
            // activity so that its toast can name the segment.
            invoke {
                onChecked(CheckedListener(this@Testbed))
                onUnchecked(UncheckedListener(this@Testbed))
                onRechecked(RecheckedListener(this@Testbed))
            }
        })
        // The button reports whichever segment is currently checked, using the same labels as the
        // listeners.
        binding.segmentedControlButton.setOnClickListener({ onSegmentButtonClicked(this, it) })
    }

    private fun setupSubHeaders() {
        binding.subHeaderCheckbox1.apply {
            setHeaderText("Heading")
            setOnCheckedChangeListener(createCheckboxListener())
        }

        binding.subHeaderCheckbox2
                .setOnCheckedChangeListener(createCheckboxListener())
    }

    /**
     * Each call builds a new listener, so the two sub-header checkboxes get separate instances.
     * The toast does not say which checkbox changed.
     */
    private fun createCheckboxListener(): SubHeaderCheckboxView.Companion.OnCheckedChangeListener {
        return object : SubHeaderCheckboxView.Companion.OnCheckedChangeListener {
            override fun onCheckedChanged(checkbox: SubHeaderCheckboxView, newCheckedValue: Boolean) {
                "${if (newCheckedValue) "Checked" else "Unchecked"}!".displayAsToast(this@Testbed)
            }
        }
    }

    /**
     * Shows the content and hides the empty-list view; showEmptyListView below sets the opposite
     * pair.
     */
    private fun showContentView(testbed: Testbed, view: View) {
        testbed.apply {
            binding.contentLayout.visibility = View.VISIBLE
            binding.emptyListView.visibility = View.GONE
        }
    }

    private fun showEmptyListView(testbed: Testbed, view: View) {
        testbed.apply {
            binding.contentLayout.visibility = View.GONE
            binding.emptyListView.visibility = View.VISIBLE
        }
    }

    private fun onSegmentButtonClicked(testbed: Testbed, view: View) {
        testbed.apply {
            (mapChoiceToLabel(binding.segmentedControl.getCheckedId()) + " checked!").displayAsToast()
        }
    }

    /**
     * Maps the three choice ids to display labels; any other id, including one from an unrelated
     * view, falls through to "UNDEFINED".
     */
    private fun mapChoiceToLabel(id: Int) = when (id) {
        R.id.choice_std_premium -> "Std Premium"
        R.id.choice_standard -> "Standard"
        R.id.choice_first_class -> "First Class"
        else -> "UNDEFINED"
    }

    private fun onReadMoreClicked(testbed: Testbed, view: View) {
        testbed.apply {
            "Reading more...".displayAsToast()
        }
    }

    private fun onActionLabelColorClicked(testbed: Testbed, view: View) {
        testbed.apply {
            binding.actionLabelColorItem.setActionLabelColor(R.color.colorPrimary)
        }
    }

    private fun onJourneyCard2Clicked(testbed: Testbed, view: View) {
        testbed.apply {
            "Clicked on journey card 2".displayAsToast()
        }
    }

    private fun onChipsClicked(testbed: Testbed, view: View) {
        testbed.apply {
            "Clickychips".displayAsToast()
        }
    }

    private fun onFirstClicked(testbed: Testbed, view: View) {
        testbed.apply {
            "Clicked First".displayAsToast()
        }
    }

    private fun onSecondClicked(testbed: Testbed, view: View) {
        testbed.apply {
            "Clicked Second".displayAsToast()
        }
    }

    private fun onThirdClicked(testbed: Testbed, view: View) {
        testbed.apply {
            "Clicked Third".displayAsToast()
            // Tapping the third item also unchecks the second item and changes the text of a
            // different item's action label.
            binding.listItemSecond.setChecked(false)
            binding.actionLabelItem.setActionLabel(":O")
        }
    }

    private fun onOtherJourneyCardClicked(testbed: Testbed, view: View) {
        testbed.apply {
            "Clicked on journey card 2".displayAsToast()
        }
    }

    private fun onPromoClicked(testbed: Testbed, view: View) {
        testbed.apply {
            "Promo things".displayAsToast()
        }
    }

    private fun onBannerClicked(testbed: Testbed, view: View) {
        testbed.apply {
            "Banner things".displayAsToast()
        }
    }

    /**
     * This is a member extension, so it can only be called where a Testbed is in scope as
     * receiver. That is why the handlers wrap their calls in testbed.apply and the listener
     * classes use with(testbed). The context defaults to this activity.
     */
    private fun String.displayAsToast(testbed: Testbed = this@Testbed) {
        Toast.makeText(testbed, this, Toast.LENGTH_SHORT).show()
    }
}
