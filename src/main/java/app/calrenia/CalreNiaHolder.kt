/*
 * Holds the CalreNiaActivity passed in at construction as a private property.
 */
package app.calrenia

import com.selridex.feature.calrenia.parent.CalreNiaActivity

class CalreNiaHolder(
    private val activity: CalreNiaActivity
)
