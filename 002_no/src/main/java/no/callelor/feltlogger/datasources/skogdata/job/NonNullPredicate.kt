/*
 * Tells whether job identifications are present; null gives false.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import no.callelor.feltlogger.geo.dto.JobIdentifications

class NonNullPredicate() {
    suspend operator fun invoke(it: JobIdentifications?):Boolean = it != null
}
