package data;

import app.pidd.dto.PiddResponseDto;

import kotlin.coroutines.Continuation;

import remote.model.RemoteResult;

/**
 * Suspending fetch exposed to Java; it returns the result or a coroutine suspension marker.
 */
public interface DataFetcher {
    Object fetch(Continuation<? super RemoteResult<PiddResponseDto>> continuation);
}
