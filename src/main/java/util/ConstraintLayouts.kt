package util

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.constraint.ConnectConstraint

/**
 * Connects one side of a child view to a side of another child, keeping the other constraints.
 */
fun ConstraintLayout.connect(constraint: ConnectConstraint) {
    ConstraintSet().apply {
        clone(this@connect)
        connect(constraint.startID, constraint.startSide, constraint.endID, constraint.endSide)
        applyTo(this@connect)
    }
}
