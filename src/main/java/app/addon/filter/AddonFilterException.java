/*
 * Message-only checked throwable; it extends Throwable, so catch (Exception e) will not catch it.
 */
package app.addon.filter;

public class AddonFilterException extends Throwable {
    public AddonFilterException(String errorMessage) {
        super(errorMessage);
    }
}
