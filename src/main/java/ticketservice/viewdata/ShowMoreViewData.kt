/*
 * One paging row in the services list, drawn with the pagination layout; isLoading and hasServices
 * are mutable so the row can be updated in place.
 */
package ticketservice.viewdata

import androidx.annotation.LayoutRes
import recyclerview.BaseSeatItem
import com.southwesttrains.journeyplanner.R

data class ShowMoreViewData(val showEarlier: Boolean, var isLoading: Boolean = false, var hasServices: Boolean = true) : BaseSeatItem() {

    @LayoutRes
    override val layoutId: Int = R.layout.item_paginate_services_card_update
}
