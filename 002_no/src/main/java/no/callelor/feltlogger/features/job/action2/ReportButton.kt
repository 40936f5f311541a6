/*
 * Report button model: its title, enabled flag and the options it offers.
 */
package no.callelor.feltlogger.features.job.action2

data class ReportButton(
    val title: String,
    val enabled: Boolean,
    val options: List<ReportOption>,
)
