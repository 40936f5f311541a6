package no.callelor.feltlogger.features.job.pickclient.ui.model

import org.jetbrains.a.a.h_2

/**
 * The mapper derives loggedIn and intent together, so keep them consistent when editing either.
 */
data class Client(
    val clientName: String,
    val orgNum: String,
    val orgLogo: h_2,
    val loggedIn: Boolean,
    override val intent: PickClientIntent,
) : PickItem {
    /** The row shows the client's name over its organisation number, with a mark once logged in. */
    override val title: String get() = clientName
    override val subtitle: String get() = orgNum
    override val image: h_2 get() = orgLogo
    override val hasTrailingIcon: Boolean get() = loggedIn
}
