/*
 * Declares one fetch operation that takes a Kotlin coroutine Continuation and returns Object.
 */
package app.imageloading;

public interface ImageFetcher {
   Object fetch(kotlin.coroutines.Continuation<? super ImageRequest> continuation);
}
