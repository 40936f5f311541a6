package no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel

/**
 * Asks for the key figures to be fetched again.
 */
data object RefreshAction : KeyFiguresAction() {
    override fun toString(): String = "Refresh"
}
