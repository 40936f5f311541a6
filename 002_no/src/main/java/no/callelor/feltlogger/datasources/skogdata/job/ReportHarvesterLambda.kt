/*
 * Reports harvester work by setting HarvestRole.Harvester to ProducedAndForwarded, the same status
 * the forwarder report sets.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole

internal suspend fun SkogdataJobSource2.reportHarvester() =
    jobRepository.setDeviationStatus(
        harvestRole = HarvestRole.Harvester,
        deviationStatusType = DeviationStatus.ProducedAndForwarded
    )
