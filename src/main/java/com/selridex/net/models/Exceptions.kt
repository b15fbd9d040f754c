package com.selridex.net.models

import io.reactivex.Observable
import io.reactivex.Single

/** An answer that carried known error codes. */
class FGErrorCodeException(val errorList: List<FGErrorCode>) : Exception(errorList.joinToString())

/** An answer that carried errors with neither a known code nor a user-friendly text. */
class UncategorisedErrorException(val errors: List<ErrorItem>) : Exception(errors.joinToString())

private fun <T : Any> raiseFailure(response: T): T {
    // Answers without the refresh-response error block pass through as they are.
    val failure = (response as? BaseRefreshResponse)?.getThrowable()
    if (failure != null) throw failure
    return response
}

/** Turns an answer carrying backend errors into an error of the stream. */
fun <T : Any> Observable<T>.failuresToException(): Observable<T> = map { raiseFailure(it) }

fun <T : Any> Single<T>.failuresToException(): Single<T> = map { raiseFailure(it) }
