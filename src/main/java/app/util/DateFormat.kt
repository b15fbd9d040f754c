package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date and time as the inbox list shows it, e.g. "14 Dec 2026, 09:30" (the device's time zone). */
fun Date.format(): String = SimpleDateFormat("d MMM yyyy, HH:mm", Locale.UK).format(this)
