/*
 * Turns a RadioGroup declared in XML into a horizontal row of equal-width segments. The
 * constructor reads colours, sizes and the corner radius from layout attributes, with theme and
 * resource fallbacks, and draws the group's own background with rounded corners. Once inflation
 * finishes, every RadioButton child gets a rounded stroke-and-fill background for each checked
 * state, matching text colours, and this control as its click listener. Each click is compared
 * with the tracked checked index: a new index calls the select callback and then the deselect
 * callback for the previous button, while the same index calls the reselect callback.
 */
package com.selridex.gallania.segmented

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import basetheme.BaseColors
import basetheme.BaseDimens
import compat.Counter
import extensions.childViews
import extensions.resolveThemeAttr
import kotlin.math.roundToInt
import styling.DelayRepayJourneyIntent
import app.res.style.GraphicHeaderStyleable
import app.res.style.HeaderDimens
import styling.SchedulerProvider

class SegmentedControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RadioGroup(context, attrs), View.OnClickListener {

    /**
     * Each listener slot holds one callback, so registering again through onChecked, onUnchecked
     * or onRechecked replaces the previous one.
     */
    private var selectListener: ((RadioButton) -> Unit)? = null
    private var reselectListener: ((RadioButton) -> Unit)? = null
    private var deselectListener: ((RadioButton) -> Unit)? = null
    /**
     * Only applyInitialCheck reads this, during onFinishInflate, so it must be set before
     * inflation finishes to have any effect. Null leaves no segment checked, and an index past the
     * last child gives no button to check while checkedIndex still takes the value.
     */
    var initialCheckedIndex: Int? = 0
    /**
     * Child index of the segment last selected, counting all children and not only RadioButtons.
     * It stays null until an initial check or a first click, so with no initial check the first
     * click always counts as a new selection.
     */
    var checkedIndex: Int? = null
        private set
    /**
     * Button passed to the deselect callback when another segment is chosen, and the source of
     * getCheckedId.
     */
    private var checkedButton: RadioButton? = null

    /**
     * A negative attribute id in a state set matches when that state is absent, so these two sets
     * split every state into checked or not checked.
     */
    private val checkedStateSet = intArrayOf(android.R.attr.state_checked)
    private val uncheckedStateSet = intArrayOf(-android.R.attr.state_checked)
    private var defaultBackgroundColor: Int
    private val textSize: Int
    private val textColorUnchecked: Int
    private val textColorChecked: Int
    private val unselectedFillColor: Int
    private val selectedFillColor: Int
    private val unselectedStrokeColor: Int
    private val strokeWidth: Int
    private val cornerRadius: Float
    private val rippleCheckedColor: Int
    private val rippleUncheckedColor: Int
    private val halfStrokeWidth: Int

    init {
        val bgValue = TypedValue()
        // Passing true resolves references, so data holds the final value. It is used as the
        // colour when the existing background is not a plain colour.
        context.theme.resolveAttribute(DelayRepayJourneyIntent.backgroundAttr, bgValue, true)
        defaultBackgroundColor = bgValue.data

        // Both default style arguments are 0, so values come only from the XML attributes and the
        // theme, and each read below falls back to a resource or theme colour.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            GraphicHeaderStyleable.segmentedControlAttrs,
            0,
            0
        )
        textSize = typedArray.getDimensionPixelSize(
            GraphicHeaderStyleable.textSizeAttr,
            context.resources.getDimensionPixelSize(BaseDimens.spacingLarge)
        )
        textColorUnchecked = typedArray.getColor(
            GraphicHeaderStyleable.textColorUncheckedAttr,
            ContextCompat.getColor(
                context,
                context.resolveThemeAttr(Counter.textColorAttr)
            )
        )
        // Uses the same fallback as the unchecked colour, so without either attribute the text
        // looks the same in both states.
        textColorChecked = typedArray.getColor(
            GraphicHeaderStyleable.textColorCheckedAttr,
            ContextCompat.getColor(
                context,
                context.resolveThemeAttr(Counter.textColorAttr)
            )
        )
        // Unselected fill and stroke both default to transparent, so by default only selected
        // segments show a visible shape.
        unselectedFillColor = typedArray.getColor(
            GraphicHeaderStyleable.unselectedFillAttr,
            ContextCompat.getColor(
                context,
                android.R.color.transparent
            )
        )
        selectedFillColor = typedArray.getColor(
            GraphicHeaderStyleable.selectedFillAttr,
            ContextCompat.getColor(
                context,
                BaseColors.selectedFill
            )
        )
        unselectedStrokeColor = typedArray.getColor(
            GraphicHeaderStyleable.unselectedStrokeAttr,
            ContextCompat.getColor(
                context,
                android.R.color.transparent
            )
        )
        // Also used as the inset of the fill layer in createLayerDrawable, so this is the visible
        // border thickness in pixels.
        strokeWidth = typedArray.getDimensionPixelSize(
            GraphicHeaderStyleable.strokeWidthAttr,
            context.resources.getDimensionPixelSize(HeaderDimens.strokeWidth)
        )
        // Read as a whole pixel size and only then turned into a float, so the radius is rounded
        // to whole pixels.
        cornerRadius = typedArray.getDimensionPixelSize(
            GraphicHeaderStyleable.cornerRadiusAttr,
            context.resources.getDimensionPixelSize(HeaderDimens.cornerRadius)
        ).toFloat()
        rippleCheckedColor = typedArray.getColor(
            GraphicHeaderStyleable.rippleCheckedAttr,
            ContextCompat.getColor(
                context,
                BaseColors.rippleColor
            )
        )
        rippleUncheckedColor = typedArray.getColor(
            GraphicHeaderStyleable.rippleUncheckedAttr,
            ContextCompat.getColor(
                context,
                BaseColors.rippleColor
            )
        )
        halfStrokeWidth = (strokeWidth / 2f).roundToInt()
        // Keep a plain background colour, but draw it with rounded corners
        val currentColor = background
        (currentColor as? ColorDrawable)
            .takeIf { dr ->
                background = createRoundedShape(
                    dr?.color ?: defaultBackgroundColor,
                    cornerRadius
                )
                // The lambda always returns true and always replaces the background: a
                // ColorDrawable keeps its colour, while a null background or any other drawable
                // becomes a rounded shape in defaultBackgroundColor.
                true
            }
        // Runs after the superclass constructor, so it overrides any orientation given in XML.
        orientation = HORIZONTAL
        // Recycled only after the last read, because a TypedArray must not be used after recycle.
        typedArray.recycle()
    }

    // --------------------------
    // Drawable builders
    // --------------------------

    private fun createStateDrawable(
        unselectedFillColor: Int,
        selectedFillColor: Int,
        unselectedStrokeColor: Int,
        selectedStrokeColor: Int
    ): StateListDrawable {
        // StateListDrawable returns the first entry whose state set matches, so the checked entry
        // is tested before the not-checked one, and together the two sets cover every state.
        return StateListDrawable().apply {
            addState(
                checkedStateSet,
                createLayerDrawable(selectedFillColor, selectedStrokeColor)
            )
            addState(
                uncheckedStateSet,
                createLayerDrawable(unselectedFillColor, unselectedStrokeColor)
            )
        }
    }

    /**
     * Two rounded shapes are stacked: the stroke colour fills the whole bounds, and the fill
     * colour, inset on every side, covers all of it except a border.
     */
    private fun createLayerDrawable(fillColor: Int, strokeColor: Int) =
        LayerDrawable(
            arrayOf(
                createRoundedShape(strokeColor, cornerRadius),
                createRoundedShape(fillColor, cornerRadius)
            )
        ).apply {
            // Insets layer 1, the fill, by strokeWidth on all four sides. With a strokeWidth of 2
            // on a 100 by 40 pixel button, the fill is 96 by 36, leaving a 2 pixel border in the
            // stroke colour.
            setLayerInset(
                1,
                strokeWidth,
                strokeWidth,
                strokeWidth,
                strokeWidth
            )
        }

    private fun createRoundedShape(color: Int, radius: Float) =
        ShapeDrawable().apply {
            // Eight radii give an x and a y radius for each of the four corners, all equal here.
            // With no inset rectangle the shape is solid, not a ring.
            shape = RoundRectShape(
                (0 until 8).map { radius }.toFloatArray(),
                null,
                null
            )
            paint.apply {
                isAntiAlias = true
                style = Paint.Style.FILL
                this.color = color
            }
        }

    /**
     * The first match wins and each state is either checked or not, so exactly one colour applies
     * at a time.
     */
    private fun createTextColors(
        uncheckedColor: Int,
        checkedColor: Int
    ): ColorStateList =
        ColorStateList(
            arrayOf(
                uncheckedStateSet,
                checkedStateSet
            ),
            intArrayOf(
                uncheckedColor,
                checkedColor
            )
        )

    private fun RadioButton.styleButton(): RadioButton =
        apply {
            // Applied before the size and colour because a text appearance sets those too and
            // would override values applied before it.
            setTextAppearance(SchedulerProvider.textAppearance)
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this@SegmentedControl.textSize.toFloat()
            )
            setTextColor(
                createTextColors(
                    textColorUnchecked,
                    textColorChecked
                )
            )
            // The selected fill colour is also passed as the checked stroke colour, so a checked
            // segment's border blends into its fill and it looks like one solid rounded shape.
            background = createRipple(
                createStateDrawable(
                    unselectedFillColor,
                    selectedFillColor,
                    unselectedStrokeColor,
                    selectedFillColor
                ),
                rippleCheckedColor,
                rippleUncheckedColor
            )
            // Removing the radio circle leaves only the text and the background, so each button
            // reads as a segment.
            buttonDrawable = null
            gravity = Gravity.CENTER
            // In a horizontal LinearLayout, MATCH_PARENT width with equal weights gives equal
            // widths. For three buttons in 300 pixels, each is measured at 300, the 600 pixel
            // overflow is taken back in equal thirds, and each ends at 100.
            layoutParams = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            )
        }

    // --------------------------
    // Interactivity
    // --------------------------

    /**
     * Runs the block on this control, so the listeners can be registered together.
     */
    operator fun invoke(block: SegmentedControl.() -> Unit) = block()

    /**
     * The stored lambda captures this control, so callers receive both the control and the button.
     * onUnchecked and onRechecked wrap their listeners the same way.
     */
    fun onChecked(listener: (SegmentedControl, RadioButton) -> Unit) {
        selectListener = { listener(this, it) }
    }

    fun onUnchecked(listener: (SegmentedControl, RadioButton) -> Unit) {
        deselectListener = { listener(this, it) }
    }

    fun onRechecked(listener: (SegmentedControl, RadioButton) -> Unit) {
        reselectListener = { listener(this, it) }
    }

    /**
     * Reflects only the button tracked through this control's clicks and initial check. It returns
     * -1, the value of View.NO_ID, when no button is tracked.
     */
    fun getCheckedId(): Int {
        return checkedButton?.id ?: -1
    }

    private fun applyInitialCheck() {
        initialCheckedIndex?.let {
            checkedIndex = it
            // getChildAt returns null for an index outside the children, and the safe cast drops
            // non-RadioButton children, leaving checkedButton null in both cases. Setting
            // isChecked lets RadioGroup uncheck any other button.
            checkedButton = (getChildAt(it) as? RadioButton)?.apply {
                isChecked = true
            }
        }
    }

    /**
     * Called only from onFinishInflate, so only children present when inflation ends are styled
     * and report clicks to this control. Children that are not RadioButtons are left unchanged.
     */
    private fun setupButtons() {
        childViews().forEach {
            (it as? RadioButton)?.apply {
                setOnClickListener(this@SegmentedControl)
                styleButton()
            }
        }
        applyInitialCheck()
    }

    /**
     * The same drawable serves as both content and mask, so the ripple stays within the rounded
     * shape. The ripple colour follows the checked state in the same way as the text colours.
     */
    private fun createRipple(
        drawable: Drawable,
        checkedColor: Int,
        uncheckedColor: Int
    ) = RippleDrawable(
        ColorStateList(
            arrayOf(
                uncheckedStateSet,
                checkedStateSet
            ),
            intArrayOf(
                uncheckedColor,
                checkedColor
            )
        ),
        drawable,
        drawable
    )

    /**
     * RadioButton handles its own checking before this listener runs, so here only the tracked
     * index and the callbacks change. The takeIf result is discarded, so the lambda serves only
     * its side effects, and a view that is not a RadioButton returns early with no effect.
     */
    override fun onClick(view: View?) {
        (view as? RadioButton).takeIf { btn ->
            val indexClicked = btn?.let {
                indexOfChild(
                    it
                )
            } ?: return@takeIf false
            // Example: with segment 0 tracked, a click on segment 2 selects button 2, deselects
            // button 0 and tracks index 2. A second click on segment 2 only calls the reselect
            // callback.
            when (checkedIndex != indexClicked) {
                true -> {
                    btn?.let {
                        // The select callback runs before the deselect callback and before the
                        // tracked fields change, so inside it checkedIndex still names the
                        // previous segment.
                        selectListener?.invoke(
                            it
                        )
                    }
                    checkedButton?.let {
                        deselectListener?.invoke(
                            it
                        )
                    }
                    checkedButton = btn
                    checkedIndex = indexClicked
                }
                else -> btn?.let { reselectListener?.invoke(it) }
            }
            true
        }
    }

    /**
     * The children exist only after inflation finishes, so the buttons are set up here rather than
     * in init.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupButtons()
    }
}
