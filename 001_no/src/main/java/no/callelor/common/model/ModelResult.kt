package no.callelor.common.model

/**
 * The state of a screen's content as the view models expose it: loading, the data (or data that
 * is being refreshed), empty, or an error with a message to show. Every state can carry the
 * toolbar title and subtitle, so the screen keeps its header while the content changes.
 *
 * The screens' own names for the states ([SuccessResult2], [ErrorState], [LoadingState], ...) are
 * subclasses of these, so a `when` over [ModelResult] sees them as the state they are.
 */
sealed class ModelResult<out T>(
    open val title: String? = null,
    open val subtitle: String? = null,
) {

    open class Success<out T>(
        val data: T,
        title: String? = null,
        subtitle: String? = null,
    ) : ModelResult<T>(title, subtitle) {
        override fun toString(): String = "Success(data=$data, title=$title)"
    }

    /** Data is shown while newer data is fetched. */
    open class Updating<out T>(
        val data: T,
        title: String? = null,
        subtitle: String? = null,
    ) : ModelResult<T>(title, subtitle) {
        override fun toString(): String = "Updating(data=$data, title=$title)"
    }

    open class Error(
        val errorMessage: String? = null,
        val throwable: Throwable? = null,
        title: String? = null,
        subtitle: String? = null,
    ) : ModelResult<Nothing>(title, subtitle) {
        constructor(throwable: Throwable) : this(null, throwable)

        /** The text to show: the given message, else the failure's own message. */
        val message: String? get() = errorMessage ?: throwable?.message
        val exception: Throwable? get() = throwable

        override fun toString(): String = "Error(message=$message, title=$title)"
    }

    open class Loading(
        title: String? = null,
        subtitle: String? = null,
    ) : ModelResult<Nothing>(title, subtitle) {
        /** `ModelResult.Loading` used as a value. */
        companion object : Loading()

        override fun toString(): String = "Loading(title=$title)"
    }

    open class Empty(
        title: String? = null,
        subtitle: String? = null,
        val message: String? = null,
    ) : ModelResult<Nothing>(title, subtitle) {
        companion object : Empty()

        override fun toString(): String = "Empty(title=$title)"
    }

    /** The data of a success or an update, else null. */
    val dataOrNull: T?
        get() = when (this) {
            is Success -> data
            is Updating -> data
            else -> null
        }
    val valueOrNull: T? get() = dataOrNull

    val isLoading: Boolean get() = this is Loading
}

/** The loaded data, with the toolbar texts and the ids the screen shows with it. */
class SuccessResult2<out T>(
    data: T,
    title: String? = null,
    subTitle: String? = null,
    val reportId: String? = null,
    val name: String? = null,
) : ModelResult.Success<T>(data, title, subTitle)

class SuccessState<out T>(
    data: T,
    val message: String? = null,
    header: String? = null,
    subtitle: String? = null,
) : ModelResult.Success<T>(data, header, subtitle)

class Loaded<out T>(data: T) : ModelResult.Success<T>(data)

class ErrorState(
    message: String? = null,
    exception: Throwable? = null,
    title: String? = null,
    subtitle: String? = null,
    val reportId: String? = null,
) : ModelResult.Error(message, exception, title, subtitle)

class ErrorState2(
    message: String? = null,
    cause: Throwable? = null,
    title: String? = null,
    subtitle: String? = null,
    /** The error state the service sent with the failure, when there is one. */
    val errorState: ErrorState? = null,
) : ModelResult.Error(message ?: errorState?.message, cause ?: errorState?.throwable, title, subtitle)

class FailureState(message: String? = null, throwable: Throwable? = null) : ModelResult.Error(message, throwable)

class ExceptionState(message: String? = null, throwable: Throwable? = null) : ModelResult.Error(message, throwable)

class LoadFailedState(message: String? = null, throwable: Throwable? = null) : ModelResult.Error(message, throwable)

class LoadingState(
    title: String? = null,
    subtitle: String? = null,
    val message: String? = null,
) : ModelResult.Loading(title, subtitle)

/** Loading, with the name of what is loaded and the report it belongs to. */
class BoxName(
    title: String? = null,
    val displayName: String? = null,
    val reportId: String? = null,
) : ModelResult.Loading(title ?: displayName)

class EmptyState(
    header: String? = null,
    subtitle: String? = null,
    message: String? = null,
) : ModelResult.Empty(header, subtitle, message)

typealias LoadState<T> = ModelResult<T>
typealias ViewState<T> = ModelResult<T>
typealias ModelState<T> = ModelResult<T>
typealias Loading = ModelResult.Loading
