package no.callelor.common.model

/**
 * The outcome of a data-layer request as the data sources emit it: [Result.Loading] while it runs,
 * then a [Result.Success] with the data or a [Result.Error] with the failure. The view models turn
 * these into [ModelResult]s for the screens.
 *
 * The other names that callers use for the same types are type aliases below.
 */
sealed class Result<out T> {

    class Success<out T>(
        val data: T,
        /** The name to show for the data, when the source has one. */
        val displayName: String? = null,
    ) : Result<T>() {
        val value: T get() = data

        override fun equals(other: Any?): Boolean =
            other is Success<*> && other.data == data && other.displayName == displayName

        override fun hashCode(): Int = 31 * (data?.hashCode() ?: 0) + (displayName?.hashCode() ?: 0)

        override fun toString(): String = "Success(data=$data)"
    }

    class Error(
        val exception: Throwable? = null,
    ) : Result<Nothing>() {
        val error: Throwable? get() = exception
        val throwable: Throwable? get() = exception

        override fun equals(other: Any?): Boolean = other is Error && other.exception == exception

        override fun hashCode(): Int = exception?.hashCode() ?: 0

        override fun toString(): String = "Error(exception=$exception)"
    }

    /** A single value: callers match it by equality. */
    data object Loading : Result<Nothing>()

    /** The data of a success, else null. */
    val dataOrNull: T? get() = (this as? Success<T>)?.data
}

typealias Result2<T> = Result<T>
typealias DataResult<T> = Result<T>
typealias LoadResult<T> = Result<T>
typealias ResultState<T> = Result<T>
typealias RequestResult<T> = Result<T>
typealias Resource<T> = Result<T>
typealias RemoteResult = Result<*>
typealias SuccessResult<T> = Result.Success<T>
typealias ErrorResult = Result.Error
typealias LoadingResult = Result.Loading
