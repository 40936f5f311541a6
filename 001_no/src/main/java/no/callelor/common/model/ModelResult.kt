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

    open class Error<out T>(
        val errorMessage: String? = null,
        val throwable: Throwable? = null,
        title: String? = null,
        subtitle: String? = null,
    ) : ModelResult<T>(title, subtitle) {
        constructor(throwable: Throwable) : this(null, throwable)

        /** The text to show: the given message, else the failure's own message. */
        val message: String? get() = errorMessage ?: throwable?.message
        val exception: Throwable? get() = throwable

        override fun toString(): String = "Error(message=$message, title=$title)"
    }

    open class Loading<out T>(
        title: String? = null,
        subtitle: String? = null,
    ) : ModelResult<T>(title, subtitle) {
        /** `ModelResult.Loading` used as a value. */
        companion object : Loading<Nothing>()

        override fun toString(): String = "Loading(title=$title)"
    }

    open class Empty<out T>(
        title: String? = null,
        subtitle: String? = null,
        val message: String? = null,
    ) : ModelResult<T>(title, subtitle) {
        companion object : Empty<Nothing>()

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

/**
 * The loaded data, with the toolbar texts and what the screen shows with it (the report and file
 * name, the two header lines, the time the data is from). The secondary constructors take the
 * names the callers use.
 */
class SuccessResult2<out T>(
    data: T,
    title: String? = null,
    subTitle: String? = null,
    val reportId: String? = null,
    val name: String? = null,
    val primary: String? = null,
    val secondary: String? = null,
    val timeStampMillis: Long? = null,
) : ModelResult.Success<T>(data, title, subTitle) {
    constructor(value: T, title: String?) : this(data = value, title = title)
    constructor(uiModel: T) : this(data = uiModel)
    constructor(data: T, title: String?, timeStampMillis: Long) :
        this(data = data, title = title, subTitle = null, timeStampMillis = timeStampMillis)
    constructor(data: T, primary: String?, secondary: String?) :
        this(data = data, title = primary, subTitle = secondary, primary = primary, secondary = secondary)
}

class SuccessState<out T>(
    data: T,
    val message: String? = null,
    header: String? = null,
    subtitle: String? = null,
) : ModelResult.Success<T>(data, header, subtitle)

class Loaded<out T>(data: T) : ModelResult.Success<T>(data)

class ContentState<out T>(data: T, title: String? = null, subtitle: String? = null) :
    ModelResult.Success<T>(data, title, subtitle)

/**
 * An error to show, and what the user is offered about it ([errorAction]: try again unless it is
 * [NoErrorAction]). The secondary constructors take the names the callers use.
 */
class ErrorState<out T>(
    message: String? = null,
    exception: Throwable? = null,
    title: String? = null,
    subtitle: String? = null,
    val reportId: String? = null,
    val errorAction: AlertAction = ResolveErrorAction,
) : ModelResult.Error<T>(message, exception, title, subtitle) {
    constructor(msg: String?) : this(message = msg)
    constructor(message: String? = null, throwable: Throwable?) : this(message = message, exception = throwable)
    constructor(errorMessage: String?, ex: Throwable?, title: String? = null) :
        this(message = errorMessage, exception = ex, title = title)
    constructor(errorMsg: String?, cause: Throwable? = null, displayName: String? = null, subtitle: String? = null) :
        this(message = errorMsg, exception = cause, title = displayName, subtitle = subtitle)
    constructor(header: String?, subtitle: String?, message: String?, exception: Throwable?) :
        this(message = message, exception = exception, title = header, subtitle = subtitle)
}

/** An error to show, with the error state the service sent when there is one. */
class ErrorState2<out T>(
    message: String? = null,
    cause: Throwable? = null,
    title: String? = null,
    subtitle: String? = null,
    val errorState: ErrorState<*>? = null,
) : ModelResult.Error<T>(message ?: errorState?.message, cause ?: errorState?.throwable, title, subtitle) {
    constructor(errorState: ErrorState<*>?) : this(message = null, errorState = errorState)
    constructor(msg: String?, throwable: Throwable?) : this(message = msg, cause = throwable)
    constructor(message: String? = null, exception: Throwable?, title: String? = null) :
        this(message = message, cause = exception, title = title)
    constructor(message: String?, title: String?, errorInfo: Throwable?) :
        this(message = message, cause = errorInfo, title = title)
    constructor(errorMessage: String?, errorThrowable: Throwable? = null, title: String? = null, exception: Throwable? = null) :
        this(message = errorMessage, cause = errorThrowable ?: exception, title = title)
    constructor(uiMessage: String?, error: Throwable?, primary: String?, secondary: String?) :
        this(message = uiMessage, cause = error, title = primary, subtitle = secondary)
}

class FailureState<out T>(message: String? = null, throwable: Throwable? = null) : ModelResult.Error<T>(message, throwable)

class ExceptionState<out T>(message: String? = null, throwable: Throwable? = null) : ModelResult.Error<T>(message, throwable)

class LoadFailedState<out T>(message: String? = null, throwable: Throwable? = null) : ModelResult.Error<T>(message, throwable)

class LoadingState<out T>(
    title: String? = null,
    subtitle: String? = null,
    val message: String? = null,
) : ModelResult.Loading<T>(title, subtitle)

/** Loading, with the screen's header kept. */
class ScaffoldState<out T>(header: String? = null, subtitle: String? = null) : ModelResult.Loading<T>(header, subtitle)

/** The state before the first result arrives. */
class InitialResult<out T> : ModelResult.Loading<T>()

/** Loading, with the name of what is loaded and the report it belongs to. */
class BoxName<out T>(
    title: String? = null,
    val displayName: String? = null,
    val reportId: String? = null,
    subtitle: String? = null,
) : ModelResult.Loading<T>(title ?: displayName, subtitle) {
    constructor(primary: String?, secondary: String?) : this(title = primary, subtitle = secondary)
}

class EmptyState<out T>(
    message: String? = null,
    header: String? = null,
    subtitle: String? = null,
) : ModelResult.Empty<T>(header, subtitle, message)

typealias LoadState<T> = ModelResult<T>
typealias ViewState<T> = ModelResult<T>
typealias ModelState<T> = ModelResult<T>
typealias ScreenState<T> = ModelResult<T>
typealias Loading = ModelResult.Loading<Nothing>
typealias Success<T> = ModelResult.Success<T>

/**
 * The data of a result that has it (a success or an update). Screens read it only inside the
 * content that is composed once the result has data; any other state throws.
 */
val <T> ModelResult<T>.data: T
    get() = dataOrNull ?: throw IllegalStateException("No data in $this")
