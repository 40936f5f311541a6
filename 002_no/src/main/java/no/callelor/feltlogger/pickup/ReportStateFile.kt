package no.callelor.feltlogger.pickup

import java.util.concurrent.atomic.AtomicInteger
import no.callelor.ui.feedback.dialog.DialogTextUIModel as ReportSummary

/**
 * Report status; summaryUI stays null when no summary is available.
 */
data class ReportStateFile(
    val status: String,
    val complete: Boolean,
    val summaryUI: ReportSummary?
) {
    init {
        (if (complete) completeStates else openStates).incrementAndGet()
    }

    companion object {
        private val completeStates = AtomicInteger()
        private val openStates = AtomicInteger()

        /** How many report states this run has made so far, complete and still open, for the log. */
        fun summary(): String = "report states: ${completeStates.get()} complete, ${openStates.get()} open"
    }
}
