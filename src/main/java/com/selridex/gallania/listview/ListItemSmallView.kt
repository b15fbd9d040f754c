/*
 * Builds a compact list row with an optional start icon or loading indicator, a label, and a
 * trailing action view chosen from ActionType. XML attributes are read once in the constructor and
 * passed through the same public setters that callers use later, so the order of those calls
 * matters. setActionEnd replaces the trailing view and keeps a reference to the widget that can
 * hold checked state, and handleClick and setChecked then act on the stored actionType. Taps reach
 * handleClick only through the clickable overlay, which is shown only while a click or check
 * listener is set. Subclasses can supply another layout by overriding initBinding and the
 * protected view accessors.
 */
package com.selridex.gallania.listview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.constraint.ContextResourceUtils
import app.log.Logger2
import app.res.style.AttrIds
import app.res.style.WelviDexJourneyEvent
import app.res.style.GraphicHeaderStyleable
import app.res.style.StringIds
import app.res.style.TextAppearanceIds
import app.res.style.ViewId
import app.res.style.getStyledAttributes
import app.ui.binding.LoadingOverlayBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.switchmaterial.SwitchMaterial

open class ListItemSmallView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned by initBinding; every default view accessor below reads it, so no accessor may be
     * used before initBinding runs.
     */
    private lateinit var binding: LoadingOverlayBinding
    private var clickListener: OnClickListener? = null
    private var checkChangedListener: OnCheckChangedListener? = null
    private var toggleSwitch: SwitchMaterial? = null
    private var radioButton: RadioButton? = null
    private var actionLabelView: TextView? = null
    /**
     * Stored so that a later setActionEnd(LABEL) can build the label view with it, even if it was
     * set before that view existed.
     */
    private var actionLabel: String? = null
    /**
     * A color resource id, not a color value; it is resolved with ContextCompat.getColor when the
     * label view is built.
     */
    private var actionLabelColor: Int? = null
    /**
     * Set only at the end of setActionEnd, and read by handleClick, setChecked and
     * setActionLabelColor to decide what a tap or call affects.
     */
    private var actionType: ActionType = ActionType.NONE
    private var actionPosition: ActionPosition = ActionPosition.DEFAULT

    /**
     * initBinding must run first because attribute handling and click wiring both go through the
     * view accessors. Overridden open members run here, before a subclass's own property
     * initializers have run.
     */
    init {
        initBinding()

        attrs?.let { setupAttributes(it) }

        setupClickListener()
    }

    /**
     * Non-checkable types forward the tap to clickListener. Checkable types flip their widget and
     * report the new state instead, so clickListener is never called for them.
     */
    private fun handleClick(view: View) {
        when (actionType) {
            ActionType.NONE,
            ActionType.CHEVRON,
            ActionType.LABEL,
            ActionType.EXTERNAL_LINK -> clickListener?.onClick(view) ?: run {
                Logger2.verbose("Tried to invoke click listener, but listener not set.")
            }
            ActionType.TOGGLE_SWITCH -> toggleSwitch?.run {
                // Flips, then reports the new value: a switch that was off becomes on, and the
                // listener receives true.
                this.isChecked = isChecked.not()
                checkChangedListener?.onCheckChanged(this.isChecked)
                    ?: Logger2.verbose("Tried to invoke click listener, but listener not set.")
            } ?: run {
                Logger2.verbose("Attempted to invoke click listener on a view that does not support it")
            }
            // The same flip applies to the radio button, so tapping a checked radio clears it
            // rather than leaving it selected.
            ActionType.RADIO -> radioButton?.run {
                this.isChecked = isChecked.not()
                checkChangedListener?.onCheckChanged(this.isChecked)
                    ?: Logger2.verbose("Tried to invoke click listener, but listener not set.")
            } ?: run {
                Logger2.verbose("Attempted to invoke click listener on a view that does not support it")
            }
            else -> { /* No click action */ }
        }
    }

    /**
     * mutate() is called so that the color filter does not change the shared state of other
     * drawables loaded from the same resource. The tint comes from a theme attribute and is
     * resolved to a resource id before the color lookup.
     */
    private fun getTintedChevronDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, WelviDexJourneyEvent.chevronDrawable)?.apply {
            mutate().apply {
                colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(
                        context,
                        ContextResourceUtils.getAttributeResIdFromContext(context, AttrIds.iconTintAttr)
                    ),
                    BlendModeCompat.SRC_ATOP
                )
            }
        }
    }

    /**
     * Same tinting as the chevron, applied to the external-link icon.
     */
    private fun getTintedExternalLinkDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, WelviDexJourneyEvent.externalLinkDrawable)?.apply {
            mutate().apply {
                colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(
                        context,
                        ContextResourceUtils.getAttributeResIdFromContext(context, AttrIds.iconTintAttr)
                    ),
                    BlendModeCompat.SRC_ATOP
                )
            }
        }
    }

    /**
     * Because taps are handled only on this overlay, hiding it when neither listener is set turns
     * the row into one that cannot be tapped.
     */
    private fun updateClickableVisibility() {
        clickable.visibility = if (clickListener != null || checkChangedListener != null) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * The spacer beside the label appears only when at least one start element (icon, progress bar
     * or animation) is visible.
     */
    private fun updateLabelSpaceVisibility() {
        labelSpace.visibility = if (iconStart.visibility == VISIBLE ||
            progressIndicator.visibility == VISIBLE ||
            lottieAnimation.visibility == VISIBLE
        ) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * A null drawable hides the icon but keeps the previous image. Passing clearTint removes any
     * tint list so that the drawable shows its own colors.
     */
    fun setIconStart(drawable: Drawable?, clearTint: Boolean = false) {
        iconStart.run {
            drawable?.let {
                setImageDrawable(drawable)
                if (clearTint) {
                    imageTintList = null
                }
                visibility = VISIBLE
            } ?: run {
                visibility = GONE
            }
        }

        // Any loading indicator is hidden, so setting an icon ends the loading visuals.
        progressIndicator.visibility = GONE
        lottieAnimation.visibility = GONE
        updateLabelSpaceVisibility()
    }

    /**
     * When loading, a non-null animation name shows the Lottie view; otherwise the progress bar is
     * shown. The start icon is not hidden in either case.
     */
    fun setLoading(isLoading: Boolean, lottieAnimation: String?) {
        if (isLoading) {
            lottieAnimation?.let {
                this.lottieAnimation.apply {
                    setAnimation(lottieAnimation)
                    visibility = VISIBLE
                }
            } ?: run {
                progressIndicator.visibility = VISIBLE
            }
        } else {
            progressIndicator.visibility = GONE
            this.lottieAnimation.visibility = GONE
            // After loading, the icon comes back only if it still holds a drawable, for example
            // one set earlier through setIconStart.
            iconStart.visibility = if (iconStart.drawable != null) {
                VISIBLE
            } else {
                GONE
            }
        }
        updateLabelSpaceVisibility()
    }

    /**
     * Maps an attribute integer to a position; unknown values such as 7 fall back to DEFAULT.
     */
    fun findActionPosition(type: Int): ActionPosition {
        return ActionPosition.values().find { it.getValue() == type } ?: ActionPosition.DEFAULT
    }

    /**
     * Unknown integers such as 9 fall back to NONE, which hides the trailing frame.
     */
    fun findActionType(type: Int): ActionType {
        return ActionType.values().find { it.getValue() == type } ?: ActionType.NONE
    }

    fun setActionEnd(actionType: ActionType) {
        rightContentFrame.run {
            visibility = if (actionType == ActionType.NONE) {
                GONE
            } else {
                VISIBLE
            }
        }
        // Old widget references and child views are dropped first, so that setChecked and
        // handleClick never act on a widget that is no longer shown.
        toggleSwitch = null
        radioButton = null
        rightContentFrame.removeAllViews()
        // The label constraints are adjusted before the new trailing view is built, using the
        // actionPosition stored earlier.
        setActionLabelPosition(actionType)

        val newView = when (actionType) {
            ActionType.CHEVRON -> {
                ImageView(rightContentFrame.context).apply {
                    setImageDrawable(getTintedChevronDrawable())
                }
            }
            ActionType.TOGGLE_SWITCH -> {
                // The switch and the radio button are built without this view's AttributeSet, so
                // attributes set on the list item are not applied to them.
                SwitchMaterial(rightContentFrame.context).apply {
                    toggleSwitch = this
                }
            }
            ActionType.RADIO -> {
                RadioButton(rightContentFrame.context).apply {
                    buttonDrawable?.let {
                        it.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(
                                context,
                                ContextResourceUtils.getAttributeResIdFromContext(context, AttrIds.radioTintAttr)
                            ),
                            BlendModeCompat.SRC_IN
                        )
                    }
                    radioButton = this
                }
            }
            ActionType.LABEL -> {
                TextView(rightContentFrame.context).apply {
                    actionLabelView = this
                    // With no stored label, a placeholder text is shown and a verbose log entry is
                    // written.
                    text = actionLabel ?: run {
                        Logger2.verbose("Attempted to set the action without setting the action label")
                        "ACTION"
                    }
                    actionLabelColor?.let {
                        setTextColor(ContextCompat.getColor(context, it))
                    }
                    // The text appearance is applied after setTextColor, so a color in that
                    // appearance replaces the stored actionLabelColor.
                    setTextAppearance(TextAppearanceIds.labelTextAppearance)
                }
            }
            ActionType.EXTERNAL_LINK -> {
                ImageView(rightContentFrame.context).apply {
                    setImageDrawable(getTintedExternalLinkDrawable())
                }
            }
            ActionType.NONE -> {
                null
            }
        }
        newView?.let {
            rightContentFrame.addView(newView)
        }
        // Recorded last, after the new widget exists, so dispatch always matches the trailing view
        // that was just built.
        this.actionType = actionType
    }

    /**
     * Updates a label view that already exists right away; otherwise the text only takes effect at
     * the next setActionEnd(LABEL).
     */
    fun setActionLabel(label: String?) {
        this.actionLabel = label
        this.actionLabelView?.text = label
    }

    /**
     * The color has to be applied at build time, so for a LABEL row the whole trailing view is
     * rebuilt. For other types the color is only stored.
     */
    fun setActionLabelColor(color: Int?) {
        this.actionLabelColor = color
        when (actionType) {
            ActionType.LABEL -> setActionEnd(ActionType.LABEL)
            else -> { /* Other views do not have a label */ }
        }
    }
    
    /**
     * Only stores the position; it takes effect at the next setActionEnd call.
     */
    fun setActionLabelPosition(actionPosition: ActionPosition) {
        this.actionPosition = actionPosition
    }

    /**
     * Clones the container's current constraints and anchors the label's top and bottom to the
     * parent with zero margin, which centers it vertically. When neither condition holds, the
     * constraints are left as they were.
     */
    private fun setActionLabelPosition(type: ActionType) {
        if (this.actionPosition == ActionPosition.TOP || type == ActionType.LABEL) {
            ConstraintSet().apply {
                clone(constraintContainer)
                val labelViewId = ViewId.labelViewId
                clear(labelViewId, ConstraintSet.TOP)
                clear(labelViewId, ConstraintSet.BOTTOM)
                connect(labelViewId, ConstraintSet.TOP, ViewId.parentViewId, ConstraintSet.TOP, 0)
                connect(labelViewId, ConstraintSet.BOTTOM, ViewId.parentViewId, ConstraintSet.BOTTOM, 0)
                applyTo(constraintContainer)
            }
        }
    }

    /**
     * Sets the widget state directly without calling checkChangedListener, unlike a tap through
     * handleClick.
     */
    fun setChecked(checked: Boolean) {
        when (actionType) {
            ActionType.NONE, ActionType.CHEVRON, ActionType.LABEL, ActionType.EXTERNAL_LINK ->
                Logger2.verbose("Attempted to set checked on a variant that does not support it")
            ActionType.RADIO -> radioButton?.isChecked = checked
            ActionType.TOGGLE_SWITCH -> toggleSwitch?.isChecked = checked
        }
    }

    /**
     * A null listener hides the clickable overlay unless a check listener is still set.
     */
    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
        updateClickableVisibility()
    }

    /**
     * Takes a color resource id; null leaves the current text color unchanged.
     */
    fun setLabelColor(labelColor: Int?) {
        labelText.run {
            labelColor?.let { setTextColor(ContextCompat.getColor(context, it)) }
        }
    }

    /**
     * A null label falls back to a fixed string resource instead of clearing the text.
     */
    fun setLabelText(label: String?) {
        labelText.text = label ?: labelText.resources.getString(StringIds.styleDialog)
    }

    fun setLabelText(label: CharSequence?) {
        labelText.text = label ?: labelText.resources.getString(StringIds.styleDialog)
    }

    /**
     * Registering a listener shows the clickable overlay, which makes toggle and radio rows
     * respond to taps.
     */
    fun setOnCheckChangedListener(listener: OnCheckChangedListener) {
        checkChangedListener = listener
        updateClickableVisibility()
    }

    /**
     * A subclass that overrides this without assigning binding must also override every view
     * accessor below, because the defaults read the lateinit binding.
     */
    protected open fun initBinding() {
        binding = LoadingOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each accessor reads the binding on every call and holds no reference of its own.
     */
    protected open val labelSpace: Space
        get() = binding.labelSpace
    
    protected open val iconStart: ImageView
        get() = binding.iconStart
    
    protected open val labelText: TextView
        get() = binding.labelText
    
    protected open val progressIndicator: ProgressBar
        get() = binding.progressIndicator
    
    protected open val rightContentFrame: RelativeLayout
        get() = binding.rightContent
    
    protected open val clickable: View
        get() = binding.clickable
    
    protected open val constraintContainer: ConstraintLayout
        get() = binding.constraintListItem
    
    protected open val lottieAnimation: LottieAnimationView
        get() = binding.lottieAnimation

    /**
     * The listener is attached to the overlay and not to this view, so updateClickableVisibility
     * controls whether taps arrive.
     */
    private fun setupClickListener() {
        clickable.setOnClickListener {
            handleClick(it)
        }
    }

    protected open fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, GraphicHeaderStyleable.ListItemView) {
            // The icon is set before loading, so a true loading attribute hides it again for the
            // progress indicator or animation.
            setIconStart(getDrawable(GraphicHeaderStyleable.icon))

            setLoading(
                getBoolean(GraphicHeaderStyleable.loading, false),
                getString(GraphicHeaderStyleable.animationName)
            )

            setLabelText(getString(GraphicHeaderStyleable.labelText))

            // Without the attribute, the fallback is the resource id that the theme attribute
            // resolves to.
            setLabelColor(getResourceId(
                GraphicHeaderStyleable.labelColor,
                ContextResourceUtils.getAttributeResIdFromContext(context, AttrIds.labelColorAttr)
            ))

            // The label is stored before setActionLabelColor and setActionEnd. At this point
            // actionType is still NONE, so the color call only stores the value and does not build
            // anything.
            setActionLabel(getString(GraphicHeaderStyleable.actionLabel))

            setActionLabelColor(getResourceId(
                GraphicHeaderStyleable.actionLabelColor,
                ContextResourceUtils.getAttributeResIdFromContext(context, AttrIds.actionLabelColorAttr)
            ))

            // The position must be stored before setActionEnd reads it below.
            setActionLabelPosition(findActionPosition(getInt(GraphicHeaderStyleable.actionPosition, ActionPosition.DEFAULT.getValue())))

            // Without the attribute the row defaults to CHEVRON, not NONE. This call builds the
            // trailing view from the label, color and position stored above.
            setActionEnd(findActionType(getInt(GraphicHeaderStyleable.actionType, ActionType.CHEVRON.getValue())))
        }
    }
    
    /**
     * Receives the new checked state after a tap flips a switch or radio.
     */
    interface OnCheckChangedListener {
        fun onCheckChanged(isChecked: Boolean)
    }
    
    /**
     * The integer values are what the actionType attribute holds, and findActionType maps them
     * back to these constants.
     */
    enum class ActionType constructor(private val value: Int) {
        NONE(0),
        CHEVRON(1),
        LABEL(2),
        TOGGLE_SWITCH(3),
        RADIO(4),
        EXTERNAL_LINK(5);
        
        fun getValue() = value
    }
    
    /**
     * The integer values are what the actionPosition attribute holds, and findActionPosition maps
     * them back to these constants.
     */
    enum class ActionPosition constructor(private val value: Int) {
        DEFAULT(0), 
        TOP(1);
        
        fun getValue() = value
    }
}
