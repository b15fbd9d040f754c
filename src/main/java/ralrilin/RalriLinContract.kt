package ralrilin

import app.backenddata.AmendmentOption
import mvp.Contract

interface RalriLinContract : Contract<RalriLinReasonView> {

    fun onAmendmentSelected(amendmentOption: AmendmentOption)

    fun loadData()

    /**
     * Call this before onAmendmentSelected, which reads the request and ticket id set here.
     */
    fun setArguments(args: RalriLinReasonFragmentArgs)

    fun openHelpPage()
}
