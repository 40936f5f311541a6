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
    val intent: PickClientIntent,
)
