package no.callelor.feltlogger.datasources.skogdata.pickup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import no.callelor.common.Logger
import no.callelor.common.PickupLocationResult
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.feltlogger.datasources.gateway.SkogdataClient

class PickupLocationDataSource(
    private val source: SkogdataClient
) {
    private val logTag = "PickupLocationDataSource"

    fun fetchPickupLocations(
        orgNum: String,
        orderId: String
    ): Flow<Result2<PickupLocationResult>> = flow {
        try {
            // Emitted inside the try, so an exception thrown by a collector while handling
            // LoadingResult is also caught and re-emitted as ErrorResult.
            emit(LoadingResult)
            val pickupLocations = source.getPickupLocations(orgNum, orderId)
            Logger.b(logTag, "Get pickup locations. orgNum: $orgNum, orderid: $orderId. Result: $pickupLocations")
            emit(SuccessResult(pickupLocations))
        } catch (exception: Exception) {
            // The message text does not describe this operation; search logs for this tag, not the
            // wording.
            Logger.d(logTag, "Failed to set current job. orgNum: $orgNum, orderid: $orderId.", exception)
            emit(ErrorResult(exception))
        }
    }
}
