/*
 * One report choice: icon, title and the JobAction it sends; toString labels it Options.
 */
package no.callelor.feltlogger.features.job.action2

import no.callelor.design.system.icons.catalog.DesignIcon

data class ReportOption(
    val icon: DesignIcon,
    val title: String,
    val intent: JobAction,
) {

    override fun toString(): String = "Options(icon=$icon, title=$title, intent=$intent)"
}
