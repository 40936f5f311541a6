package no.callelor.common.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Each value of the flow, turned by [transform] into the data of a success state.
 */
fun <T, R> Flow<T>.mapModelResult(transform: suspend (T) -> R): Flow<ModelResult<R>> =
    map { value -> ModelResult.Success(transform(value)) }
