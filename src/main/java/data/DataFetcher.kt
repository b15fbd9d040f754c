package data

import app.pidd.dto.PiddResponseDto
import remote.model.RemoteResult

/**
 * Suspending fetch of the service status; it returns the result, a failure as RemoteResult.Error.
 */
interface DataFetcher {
    suspend fun fetch(): RemoteResult<PiddResponseDto>
}
