package com.selridex.main.tabs.tv.ui;

import app.navigation2.ViewLifecycle;

/**
 * The TV tab's screen: its launch button, labelled once the views exist.
 */
public interface TvView extends ViewLifecycle {
    void setButtonLabel();
}
