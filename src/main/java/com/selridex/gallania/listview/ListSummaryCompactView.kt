package com.selridex.gallania.listview

import android.content.Context
import android.util.AttributeSet

/** The compact summary row (price lines): a label at the start and the amount at the end. */
class ListSummaryCompactView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListSummaryView(context, attrs, defStyleAttr)
