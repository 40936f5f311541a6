/*
 * Loads the measurement tree for an organisation and order number through the repository's loader,
 * passing false as the third argument, and may return null.
 */
package no.callelor.feltlogger.features.job.measurementticket.list

import no.callelor.feltlogger.keyfigures.PBMeasurementTicketsViewModel

/**
 * Remote variant of the measurement list load.
 */
class RemoteMeasurementFetch(
    private val repository: MeasurementListRepository,
    private val orgNum: String,
    private val orderNumber: String
) : suspend () -> PBMeasurementTicketsViewModel? {
    /**
     * Only the literal false differs from CachedMeasurementFetch, which passes true.
     */
    override suspend fun invoke() =
        repository.skogDataLoader.loadTree(orgNum, orderNumber, false)
}
