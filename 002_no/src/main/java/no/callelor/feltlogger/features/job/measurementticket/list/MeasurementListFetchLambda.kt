package no.callelor.feltlogger.features.job.measurementticket.list

import kotlinx.coroutines.flow.Flow
import no.callelor.common.model.Result2
import no.callelor.feltlogger.datasources.skogdata.RequestHelper
import no.callelor.feltlogger.keyfigures.PBMeasurementTicketsViewModel

/**
 * Builds the measurement list request flow for the given retry count.
 */
class MeasurementListFetchLambda(
    private val repository: MeasurementListRepository,
    private val orgNum: String,
    private val orderNumber: String,
    private val retry: Int
) : suspend (lambdaRequest: Boolean) ->
Flow<Result2<PBMeasurementTicketsViewModel>> {
    override suspend fun invoke(lambdaRequest: Boolean): Flow<Result2<PBMeasurementTicketsViewModel>> {
        // The description string includes both ids so requests for different orders are told
        // apart.
        return RequestHelper.createFlow(
            repository.skogDataSource,
            "Measurement list $orgNum $orderNumber",
            emitCachedFirst = retry > 0,
            onReadFromCache = CachedMeasurementFetch(repository, orgNum, orderNumber),
            onExtractTimestamp = MeasurementTimestampLambda(),
            onCallRemote = RemoteMeasurementFetch(repository, orgNum, orderNumber)
        )
    }
}
