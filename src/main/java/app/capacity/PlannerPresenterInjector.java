/*
 * Assigns TrainCapacityViewModel's reducer field after construction, outside the constructor.
 */
package app.capacity;

public final class PlannerPresenterInjector {
    public static void setRouter(TrainCapacityViewModel instance, CapacityReducer router) {
        instance.reducer = router;
    }
}
