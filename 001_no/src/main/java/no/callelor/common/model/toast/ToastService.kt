package no.callelor.common.model.toast

import kotlinx.coroutines.flow.Flow

/**
 * Shows short messages (toasts) to the user. The implementation (ToastController) holds the toast
 * that is shown; the other names are the same calls under the names the screens use.
 */
interface ToastService {
    /** The toasts to show and the hides, in order. */
    val events: Flow<ToastEvent>

    fun showSuccess(message: String)
    fun showInfo(message: String)
    fun showCaution(message: String)
    fun showError(message: String)
    /** A toast that stays until [hideIfLoading] is called. */
    fun showLoading(message: String)
    fun hideIfLoading()

    fun show(message: String) = showInfo(message)
    fun showMessage(message: String) = showInfo(message)
    fun showToast(message: String) = showInfo(message)
    fun showWarning(message: String) = showCaution(message)
    fun showErrorMessage(message: String) = showError(message)
    fun showProgress(message: String) = showLoading(message)
    fun hideProgress() = hideIfLoading()
    fun dismiss() = hideIfLoading()

    fun info(message: String) = showInfo(message)
    fun success(message: String) = showSuccess(message)
    fun caution(message: String) = showCaution(message)
    fun error(message: String) = showError(message)
}
