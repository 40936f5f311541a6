/*
 * Screen model whose methods each make one fixed call: four send a hard-coded toast message at a
 * different severity through ToastService, and one calls setDialogVisible on the AuthSession with
 * no arguments.
 */
package no.callelor.feltlogger.features.design3

import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.toast.ToastService
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class DesignViewModel(
    private val notifier: ToastService,
    private val dialogController: AuthSession,
) : ScopedScreenModel() {
    fun showInfo() {
        notifier.info("Info!")
    }

    fun showSuccess() {
        notifier.success("Success!")
    }

    fun showCaution() {
        notifier.caution("Caution!")
    }

    fun showError() {
        notifier.error("Error!")
    }

    fun dismissDialog() {
        dialogController.setDialogVisible()
    }
}
