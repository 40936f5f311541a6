package no.callelor.common.model.toast

/**
 * What the toast area shows: a [ToastMessage], or nothing ([IdleState]). [Show] and [Hide] are the
 * visibility that the toast view animates to.
 */
sealed interface ToastState {
    data object Show : ToastState
    data object Hide : ToastState
}

/** A change of the toast: a new [ToastMessage] to show, or [IdleState] to hide it. */
sealed interface ToastEvent

/** No toast is shown. */
data object IdleState : ToastState, ToastEvent

data class ToastMessage(
    val message: String,
    val type: ToastType = ToastType.Info,
    /** False for toasts that stay until they are hidden, such as loading toasts. */
    val autoHide: Boolean = true,
) : ToastState, ToastEvent

sealed class ToastType {
    data object Info : ToastType()
    data object Success : ToastType()
    data object Caution : ToastType()
    data object Error : ToastType()
    data object Loading : ToastType()
}
