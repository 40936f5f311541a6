/*
 * Wraps a GoMapClient smoothing filter: fetchLocationData starts a new filter for an organisation,
 * order and Esri polygon, smoothLocation passes each position fix through it, and syncRecord stops
 * it. Exceptions raised while smoothing are caught, and the caller gets the unsmoothed position
 * back.
 */
package no.callelor.feltlogger.datasources.map

import no.callelor.common.Logger
import no.callelor.feltlogger.datasources.gateway.GoMapClient
import no.callelor.feltlogger.datasources.map.location.MapLocationSmoothResult
import no.callelor.library.feature.common.toOperationCancellation

class MapLocationSmoothFilterDataSource(
    private val dataSource: GoMapClient
) {

    private val logTag = "MapLocationSmoothFilterDataSource"

    suspend fun fetchLocationData(orgNum: String, orderId: String, esriPolygonJSON: String) {
        dataSource.newSmoothingFilter(orgNum, orderId, esriPolygonJSON)
    }

    suspend fun smoothLocation(timeStamp:Long, lat: Double, lng: Double, heading: Double, headingAccuracy: Double, altitude: Double, altitudeAccuracy: Double, speed: Double, speedAccuracy: Double, accuracy: Double): MapLocationSmoothResult {
        return try {
            // The timestamp is divided by 1000.0 before it is passed on, so 1500 becomes 1.5.
            // Every other reading is forwarded unchanged.
            val result = dataSource.smoothingFilterUpdate(timeStamp/1000.0, lat, lng, heading, headingAccuracy, altitude, altitudeAccuracy, speed, speedAccuracy, accuracy)
            MapLocationSmoothResult(
                latitude = result.latitude,
                longitude = result.longitude,
                warningLevel = result.warningLevel.toDouble(),
                warningMessage = result.warningMessage
            )
        } catch (e: Exception) {
            // Exceptions that toOperationCancellation flags are not logged, but they still fall
            // through to the fallback result below.
            if (!e.toOperationCancellation()) {
                Logger.e(logTag, "Smooth filter failed (${e.message})", e)
            }
            // The fallback echoes the input lat and lng, with warning level 0.0 and an empty
            // message.
            MapLocationSmoothResult(
                latitude = lat,
                longitude = lng,
                warningLevel = 0.0,
                warningMessage = ""
            )
        }
    }

    suspend fun syncRecord() { dataSource.smoothingFilterStop() }
    /**
     * Only passes id to the client's setSmoothingLevel.
     */
    suspend fun deleteRecord(id: Int) { dataSource.setSmoothingLevel(id) }
}
