/*
 * Holds a client's name, shortName and icon, plus the job action tied to it.
 */
package no.callelor.feltlogger.features.job.model

import org.jetbrains.a.a.h_2

data class CurrentClient(
    val name: String,
    val shortName: String,
    val icon: h_2,
    val intent: JobAction
)
