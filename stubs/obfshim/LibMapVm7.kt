// Shortened member names that the identify code (features/map/alarm/status/FeatureIdentifier.kt)
// calls on the map library's identify types, mapped onto the members those types have.
package obfshim

import no.callelor.common.IdentifyCandidate
import no.callelor.common.model.map.ArcGISEvents.IdentifyResult.IdentifiedLayer
import no.callelor.common.model.map.ArcGISEvents.IdentifyResult.IdentityItemEvent
import no.callelor.common.model.map.GeometryModel
import no.callelor.feature.map.mapfeatures.identify.IdentifyRequest
import no.callelor.feature.map.model.MapPoint

/** IdentifyRequest.sessionId. */
fun IdentifyRequest.a(): String = sessionId

/** IdentifyRequest.identities. */
fun IdentifyRequest.b(): List<IdentityItemEvent> = identities

/** IdentifyRequest.point. */
fun IdentifyRequest.c(): MapPoint = point

/** IdentifyRequest.fromClick. */
fun IdentifyRequest.d(): Boolean = fromClick

/** MapPoint.x (the longitude for WGS 84). */
fun MapPoint.a(): Double = x

/** MapPoint.y (the latitude for WGS 84). */
fun MapPoint.b(): Double = y

/** IdentityItemEvent.layer. */
fun IdentityItemEvent.e(): IdentifiedLayer = layer

/** IdentityItemEvent's geometry, read from its Esri JSON position; null when that is not a geometry. */
fun IdentityItemEvent.h(): GeometryModel? = runCatching { GeometryModel.fromEsriJson(position) }.getOrNull()

/** IdentityItemEvent.layerId. */
fun IdentityItemEvent.i(): String = layerId

/** IdentifiedLayer.collectionName. */
fun IdentifiedLayer.a(): String = collectionName

/** IdentifyCandidate.collectionName: the collection whose identified features it applies to. */
fun IdentifyCandidate.b(): String = collectionName

/** IdentifyCandidate.templateName. */
fun IdentifyCandidate.c(): String = templateName

/** The candidate's id: its collection and template. */
fun IdentifyCandidate.d(): String = "$collectionName/$templateName"

/** Whether the candidate makes an identity (area) feature; the message carries no such flag, so none does. */
fun IdentifyCandidate.e(): Boolean = false

/** The kind of feature the candidate makes: its template. */
fun IdentifyCandidate.f(): String = templateName
