/*
 * Holds one segment's label and whether it is drawn as selected.
 */
package app.segmented

data class SegmentedItem(val text: String, val isSelected: Boolean)
