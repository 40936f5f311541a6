/*
 * Reports forwarder work by setting the repository's deviation status for HarvestRole.Forwarder to
 * ProducedAndForwarded.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole

internal suspend fun SkogdataJobSource2.reportForwarder() =
    jobRepository.setDeviationStatus(
        harvestRole = HarvestRole.Forwarder,
        deviationStatusType = DeviationStatus.ProducedAndForwarded
    )
