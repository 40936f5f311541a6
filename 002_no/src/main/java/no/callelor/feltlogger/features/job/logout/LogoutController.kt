package no.callelor.feltlogger.features.job.logout

/**
 * What the SkogData logout dialog asks and does: confirming logs out, dismissing keeps the
 * session.
 */
interface LogoutController {
    fun dialogText(): LogoutDialogText

    fun requestLogout()

    fun onDismiss()
}

/** The logout dialog's question for the SkogData client named [clientName]. */
class LogoutDialogText(private val clientName: String) {
    fun text(): String = "Log out of $clientName?"
}
