package no.callelor.feltlogger.features.job.pickclient.ui.model

/**
 * Used only for a Callelor client that is not logged in, when Callelor access is denied.
 */
data object NoAccess : PickClientIntent()
