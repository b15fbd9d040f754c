package com.selridex.reorder.ui;

import com.selridex.app.persistence.BasePlace;

import java.util.List;

import app.navigation2.ViewLifecycle;

/**
 * Reorder screen contract: binds to the screen's root (onViewCreated) before it is given the places
 * to list and the toolbar title.
 */
public interface ReorderView extends ViewLifecycle {
    void showPlaces(List<BasePlace> basePlaces);

    void showTitle(String title);
}
