/*
 * Each call to create builds a new ImageSize.Pixels from one int value.
 */
package app.imageloading;

public final class SizeFactory {

    public static final ImageSize.Pixels create(int value) {
        return new ImageSize.Pixels(value);
    }
}
