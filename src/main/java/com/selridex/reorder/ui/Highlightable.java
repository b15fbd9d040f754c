package com.selridex.reorder.ui;

/**
 * A row that can be dragged; it is highlighted while held and unhighlighted when let go.
 */
public interface Highlightable {
    void highlight();

    void unhighlight();
}
