/*
 * Single-method callback interface that receives one string value per call.
 */
package inbox.analytics;

public interface StringListener {
    void onString(String string);
}
