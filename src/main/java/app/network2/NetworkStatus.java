package app.network2;

/** Whether the device has a usable network now. */
public interface NetworkStatus {
    boolean isConnected();
}
