package no.callelor.common.model

import java.util.Date

/**
 * The outcome of a data-layer request as the data sources emit it: [LoadingResult] while it runs,
 * then a [SuccessResult] with the data or an [ErrorResult] with the failure. A `when` over it
 * needs exactly these three branches.
 *
 * The three are also [ModelResult]s (a success, an error and a loading state), so a data source
 * can publish them straight into a screen's state, and a view model can map them to the screen's
 * own states.
 *
 * The other names callers use for the same type are type aliases below.
 */
sealed interface Result<out T> {
    /** The data of a success, else null. */
    val data: T?
    val dataOrNull: T?
}

class SuccessResult<out T>(
    data: T,
    /** Where the data comes from (the service, or a stored copy and its date), when known. */
    val meta: ResultMeta? = null,
    /** The name to show for the data, when the source has one. */
    val displayName: String? = null,
) : ModelResult.Success<T>(data), Result<T> {
    constructor(data: T, displayName: String?) : this(data, null, displayName)

    val value: T get() = data

    override fun equals(other: Any?): Boolean =
        other is SuccessResult<*> && other.data == data && other.meta == meta && other.displayName == displayName

    override fun hashCode(): Int = 31 * (data?.hashCode() ?: 0) + (meta?.hashCode() ?: 0)

    override fun toString(): String = "SuccessResult(data=$data)"
}

class ErrorResult(
    exception: Throwable? = null,
) : ModelResult.Error<Nothing>(null, exception), Result<Nothing> {
    override val data: Nothing? get() = null
    val error: Throwable? get() = exception

    override fun equals(other: Any?): Boolean = other is ErrorResult && other.exception == exception

    override fun hashCode(): Int = exception?.hashCode() ?: 0

    override fun toString(): String = "ErrorResult(exception=$exception)"
}

/**
 * Loading. There is one value, [LoadingResult] itself (its companion), so callers match it by
 * equality or by type.
 */
sealed class LoadingResult<out T> : ModelResult.Loading<T>(), Result<T> {
    override val data: T? get() = null

    companion object : LoadingResult<Nothing>() {
        override fun toString(): String = "LoadingResult"
    }
}

typealias LoadFailure = ErrorResult
typealias LoadInProgress = LoadingResult<*>
typealias LoadSuccess<T> = SuccessResult<T>

/** Where the data of a success comes from. */
sealed interface ResultMeta

/** Fetched from the service just now. */
data object RemoteMeta : ResultMeta

/** The stored copy, as of [version]; [online] tells whether a fresher copy can be fetched. */
data class ViewMetaDated(val version: Date, val online: Boolean) : ResultMeta

/** True while any of the results is still loading. */
fun List<Result<*>>.anyLoading(): Boolean = any { it is LoadingResult<*> }

object LoadableUtils {
    fun anyLoading(results: List<Result<*>>): Boolean = results.anyLoading()
}

typealias Result2<T> = Result<T>
typealias DataResult<T> = Result<T>
typealias LoadResult<T> = Result<T>
typealias ResultState<T> = Result<T>
typealias RequestResult<T> = Result<T>
typealias Resource<T> = Result<T>
typealias RemoteResult = Result<*>
