package com.selridex.reorder.ui;

/**
 * A list the drag callback can move rows in; answers whether the move was made.
 */
public interface ItemTouchAdapter {
    boolean onItemMove(int fromPosition, int toPosition);
}
