package app.di.core2;

import app.plan.PlanFragment;

/**
 * Injects the dependencies of the plan fragment.
 */
public interface Injector {
    /**
     * Called once per fragment instance to fill its injected fields.
     */
    void inject(PlanFragment host);
}
