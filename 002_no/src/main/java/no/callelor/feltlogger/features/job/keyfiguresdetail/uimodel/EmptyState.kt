package no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel

/**
 * A section with nothing to show and no message: the card is left out.
 */
data object EmptyState : UiResult<Nothing>() {
    override fun toString(): String = "Empty"
}
