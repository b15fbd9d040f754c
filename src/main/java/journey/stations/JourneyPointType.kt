/*
 * Parcelable enum naming a journey point's role, with NONE for no role.
 */
package journey.stations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class JourneyPointType : Parcelable {
  FROM,
  TO,
  VIA_AVOID,
  NONE,
}
