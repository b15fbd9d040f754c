package alsano

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.backenddata.AmendmentOption
import com.southwesttrains.journeyplanner.R
import gallania.dividers.DividerThin
import ui.typography.AppTheme

/**
 * The amendment options screen (a refund's or a change of journey's reasons): a heading, one row per option the backend gave (the reasons), an
 * optional partial-refund row and the help section; a bar shows while the options load.
 */
@Composable
fun AlsaNoComposable(
    state: AlsaNoState,
    isCollecting: Boolean,
    showListHeader: Boolean,
    onClicked: (AmendmentOption) -> Unit,
    onCloseClicked: () -> Unit,
    onRefundClaimant: () -> Unit,
) {
    AppTheme {
        Column(Modifier.fillMaxSize()) {
            if (state.loadingState == LoadState.LOADING) {
                LinearProgressIndicator(Modifier.fillMaxWidth())
            }
            LazyColumn(
                Modifier.fillMaxSize(),
                content = AlsaNoLazyColumnContent(
                    alsaNo = state.alsaNo,
                    shouldShowPartialRefundOption = isCollecting,
                    onPartialRefundClick = onCloseClicked,
                    isExplanationMandatory = showListHeader,
                    onAmendmentOptionClick = onClicked,
                    changed = 0,
                    refundViewHelpClick = onRefundClaimant
                )
            )
        }
    }
}

/** The heading above the options (both flows'), with the list header line when it is shown. */
internal fun AmendmentHeadingItem(isExplanationMandatory: Boolean): @Composable LazyItemScope.() -> Unit = {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.amendment_options_heading), style = AppTheme.typography.title)
        if (isExplanationMandatory) {
            Text(stringResource(R.string.refunds_options_list_header), style = AppTheme.typography.body)
        }
    }
    DividerThin()
}

/** One option, which picks it when tapped. */
@Composable
internal fun AmendmentOptionItem(onClick: (AmendmentOption) -> Unit, amendmentOption: AmendmentOption) {
    Text(
        text = amendmentOption.title,
        style = AppTheme.typography.body,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(amendmentOption) }
            .padding(16.dp)
    )
    DividerThin()
}

/** The row that leaves the options for a partial refund. */
internal fun PartialRefundItem(onPartialRefundClick: () -> Unit, changed: Int): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.refunds_options_partial_refund),
        style = AppTheme.typography.body,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onPartialRefundClick() }
            .padding(16.dp)
    )
}

/** The help section: a button that opens the refunds help page. */
@Composable
internal fun DrawNeedHelp(refundViewHelpClick: () -> Unit) {
    CompositionLocalProvider(LocalRippleConfiguration provides NeedHelpButtonRippleTheme.rippleConfiguration()) {
        OutlinedButton(
            onClick = refundViewHelpClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            content = ComposableSingletons.outlinedButtonLambda
        )
    }
}
