/*
 * A sealed Parcelable base, so a when over ticket errors can cover every subtype.
 */
package app.model

import android.os.Parcelable

sealed class TicketError: Parcelable
