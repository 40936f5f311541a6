package no.callelor.common.model

/** What the user can do about an error: nothing, or have it resolved (try again). */
sealed interface AlertAction

data object NoErrorAction : AlertAction

data object ResolveErrorAction : AlertAction

/** One thing an alert box shows: a message while work runs, a title, an error, or content of the caller's own. */
sealed interface AlertItem<out T>

data class MessageItem(val text: String? = null) : AlertItem<Nothing>

data class TitleItem(val text: String? = null) : AlertItem<Nothing>

/**
 * An error: its message (or the default one), the failure behind it, and the [action] the user is
 * offered under [actionLabel] (or the default label). With [NoErrorAction] no action is offered.
 */
data class ErrorItem(
    val message: String? = null,
    val throwable: Throwable? = null,
    val action: AlertAction = ResolveErrorAction,
    val actionLabel: String? = null,
) : AlertItem<Nothing> {
    val isActionable: Boolean get() = action != NoErrorAction
}

data class CustomItem<out T>(val value: T) : AlertItem<T>
