/*
 * Produces an id string, which can optionally be tied to the current device.
 */
package app.uuid;

public interface IdGenerator {
    String generate(boolean shouldAttachDeviceToTheID);
}
