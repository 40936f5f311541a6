/*
 * Builds the request flow for one measurement list load, combining a cached read and a remote
 * fetch through the repository's data source; the retry count decides whether cached data is
 * offered.
 */
package no.callelor.feltlogger.features.job.measurementticket.list

import kotlinx.coroutines.flow.Flow
import no.callelor.common.model.Result2
import no.callelor.feltlogger.datasources.skogdata.CacheFetchResult
import no.callelor.feltlogger.keyfigures.PBMeasurementTicketsViewModel

/**
 * Builds the measurement list request flow for the given retry count.
 */
class MeasurementListFetchLambda(
    private val repository: MeasurementListRepository,
    private val orgNum: String,
    private val orderNumber: String,
    private val retry: Int
) : suspend (Boolean) ->
Flow<Result2<PBMeasurementTicketsViewModel>> {
    override suspend fun invoke(lambdaRequest: Boolean): Flow<Result2<PBMeasurementTicketsViewModel>> {
        // For example, retry 0 gives includeCached false and retry 1 gives true. A null cached
        // tree gives a null cache entry, and a null remote tree throws IllegalStateException.
        return repository.skogDataSource.createFlow(
            "Measurement list $orgNum $orderNumber",
            includeCached = retry > 0,
            getCached = { CachedMeasurementFetch(repository, orgNum, orderNumber)()?.let { CacheFetchResult(it, MeasurementTimestampLambda()(it)) } },
            onFetched = {},
            fetch = { RemoteMeasurementFetch(repository, orgNum, orderNumber)() ?: throw IllegalStateException("No measurement tickets for $orgNum $orderNumber") }
        )
    }
}
