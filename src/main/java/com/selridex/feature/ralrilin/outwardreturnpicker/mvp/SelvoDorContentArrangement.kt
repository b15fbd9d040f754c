package com.selridex.feature.ralrilin.outwardreturnpicker.mvp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density

// Stacks items from the top and pins the last one to the bottom
class SelvoDorContentArrangement : Arrangement.Vertical {

    /**
     * Positions are offsets from the top in pixels. The last child ends flush with the bottom; the
     * others follow each other from zero.
     */
    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray
    ) {

        var occupied = 0

        sizes.forEachIndexed { index, size ->
            if (index == sizes.lastIndex) {
                // With totalSize 800 and a last child of 100, it starts at 800 minus 100, which is
                // 700, so it can overlap the stacked items if they grow past that point.
                outPositions[index] = totalSize - size
            } else {
                outPositions[index] = occupied
                occupied += size
            }
        }
    }
}
