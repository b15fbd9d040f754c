/*
 * Each call to of wraps the given ImageRequest in a new DefaultImageFetcher.
 */
package app.imageloading;

public final class ImageFetcherFactory {

    public static final ImageFetcher of(ImageRequest imageRequest) {
        return new DefaultImageFetcher(imageRequest);
    }
}
