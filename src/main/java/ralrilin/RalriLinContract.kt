/*
 * Declares the presenter operations the RalriLinReasonView screen calls.
 */
package ralrilin

import app.backenddata.AmendmentOption
import app.styleable.MvpView

interface RalriLinContract : MvpView<RalriLinReasonView> {

    fun onAmendmentSelected(amendmentOption: AmendmentOption)

    fun loadData()

    fun setArguments(args: RalriLinReasonFragmentArgs)

    fun openHelpPage()
}
