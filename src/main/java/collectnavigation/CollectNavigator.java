package collectnavigation;

/**
 * Where the collect-at-station screen ({@code CollectPresentationImpl}) goes: closed by its
 * toolbar, to the station search for the "collect from" field, or on with the chosen station.
 */
public interface CollectNavigator {
    void close();

    void navigateToCollectFromStation(boolean collectFrom);

    void navigateToTelriLio();
}
