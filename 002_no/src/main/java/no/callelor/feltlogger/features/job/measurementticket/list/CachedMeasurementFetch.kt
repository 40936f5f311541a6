/*
 * Loads the measurement tree for an organisation and order number through the repository's loader,
 * passing true as the third argument, and may return null.
 */
package no.callelor.feltlogger.features.job.measurementticket.list

import no.callelor.feltlogger.keyfigures.PBMeasurementTicketsViewModel

/**
 * Cached variant of the measurement list load.
 */
class CachedMeasurementFetch(
    private val repository: MeasurementListRepository,
    private val orgNum: String,
    private val orderNumber: String
) : suspend () -> PBMeasurementTicketsViewModel? {
    /**
     * Only the literal true differs from RemoteMeasurementFetch, which passes false.
     */
    override suspend fun invoke() =
        repository.skogDataLoader.loadTree(orgNum, orderNumber, true)
}
