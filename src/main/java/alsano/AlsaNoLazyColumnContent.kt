/*
 * Builds the amendment options list as a function object applied to a LazyListScope, so it can be
 * passed wherever LazyColumn content is expected. Each call adds items in a fixed order, and the
 * callbacks are only forwarded to the row items.
 */
package alsano

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.backenddata.AmendmentOption

/**
 * Content of the amendment options lazy column: heading, one row per option,
 * the optional partial refund row, a spacer and the help section.
 */
internal class AlsaNoLazyColumnContent(
    private val alsaNo: List<AmendmentOption>,
    private val shouldShowPartialRefundOption: Boolean,
    private val onPartialRefundClick: (() -> Unit)?,
    private val isExplanationMandatory: Boolean,
    private val onAmendmentOptionClick: (action: AmendmentOption) -> Unit,
    private val changed: Int,
    private val refundViewHelpClick: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(screenStateLazyColumn: LazyListScope) = with(screenStateLazyColumn) {
        item(content = AmendmentHeadingItem(isExplanationMandatory = isExplanationMandatory))
        // Adds one row per option in list order; an empty list adds no option rows, but the
        // heading, spacer and help section still appear.
        items(alsaNo) { amendmentOption ->
            AmendmentOptionItem(onClick = onAmendmentOptionClick, amendmentOption = amendmentOption)
        }
        // Both conditions must hold: a null click handler hides the partial refund row even when
        // the flag is true.
        if (shouldShowPartialRefundOption && onPartialRefundClick != null) {
            item(
                content = PartialRefundItem(
                    onPartialRefundClick = onPartialRefundClick,
                    changed = changed
                )
            )
        }
        item(content = ComposableSingletons.spacerLambda)
        item {
            DrawNeedHelp(refundViewHelpClick = refundViewHelpClick)
        }
    }
}
