package no.callelor.feature.contactsupport

/** A report to support: what the user wrote, the program's facts, and the log files that go with it. */
data class SupportReport(
    val title: String,
    val message: String,
    val diagnostics: List<Pair<String, String>>,
    val files: List<String>,
)

/** Builds the support report and hands it on to be sent. */
interface ContactSupportRepository {
    /** The report for [message], with the program's facts and the log files that are there. */
    suspend fun buildReport(message: String): SupportReport

    suspend fun send(report: SupportReport)
}
