package app.imageloading;

/**
 * The returned Object follows the suspend-style continuation convention of the type parameter.
 */
public interface ImageFetcher {
   Object fetch(k20.d_2<? super ImageRequest> continuation);
}
