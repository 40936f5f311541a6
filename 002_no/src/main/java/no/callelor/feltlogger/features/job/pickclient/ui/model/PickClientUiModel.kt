package no.callelor.feltlogger.features.job.pickclient.ui.model

/**
 * The list order is the display order: logged-in clients first, then clients with access.
 */
data class PickClientUiModel(val clients: List<Client>) {
    /** The rows of the pick list, one per client. */
    val items: List<PickItem> get() = clients
}
