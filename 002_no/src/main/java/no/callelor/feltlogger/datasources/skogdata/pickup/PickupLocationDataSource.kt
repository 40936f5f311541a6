package no.callelor.feltlogger.datasources.skogdata.pickup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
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
        // A failure of the look-up becomes ErrorResult; one thrown by a collector (or a
        // collector that stops early) is not caught here and reaches that collector.
        emit(LoadingResult)
        val pickupLocations = source.getPickupLocations(orgNum, orderId)
        Logger.b(logTag, "Get pickup locations. orgNum: $orgNum, orderid: $orderId. Result: $pickupLocations")
        emit(SuccessResult(pickupLocations))
    }.catch { exception ->
        // The message text does not describe this operation; search logs for this tag, not the
        // wording.
        Logger.d(logTag, "Failed to set current job. orgNum: $orgNum, orderid: $orderId.", exception)
        emit(ErrorResult(exception))
    }
}
