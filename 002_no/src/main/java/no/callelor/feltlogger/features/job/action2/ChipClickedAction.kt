package no.callelor.feltlogger.features.job.action2

/**
 * A chip of the produced / forwarded pair was chosen; the chips offer only the one not shown, so
 * the report switches to the other list.
 */
data object ChipClickedAction : JobAction() {

    override fun toString(): String = "ChipClicked"
}
