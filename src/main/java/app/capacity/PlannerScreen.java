/*
 * Planner view type that adds nothing to BaseView.
 */
package app.capacity;

import app.styleable.BaseView;

public interface PlannerScreen extends BaseView { }
