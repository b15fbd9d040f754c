package collectactions;

/**
 * What the collect-at-station screen ({@code CollectPresentationImpl}) reports before it
 * navigates: a tap on the "collect from" station field, and a tap on the collect button.
 */
public interface CollectActions {
    void collectFromStation();

    void telriLio();
}
