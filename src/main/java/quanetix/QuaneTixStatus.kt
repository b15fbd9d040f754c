/*
 * Snapshot of the consent answers that buildStatus returns.
 */
package quanetix

data class QuaneTixStatus(val isUserOverAge: Boolean, val selectedPreferences: List<String>)
