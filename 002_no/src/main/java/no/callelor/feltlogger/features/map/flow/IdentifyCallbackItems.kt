package no.callelor.feltlogger.features.map.flow

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import no.callelor.common.IdentifyCallback
import no.callelor.common.model.map.ArcGISEvents.IdentifyResult.IdentifiedLayer
import no.callelor.common.model.map.ArcGISEvents.IdentifyResult.IdentityItemEvent
import no.callelor.common.model.map.GeometryModel

/**
 * The features an identify callback found, topmost first. Each arrives as a JSON object naming
 * its layer (layerId), the feature (featureId), its title, its geometry as Esri JSON and, for a feature kept in a
 * collection, that collection and its template (collectionName, templateName); an item
 * that is not such an object is left out.
 */
internal fun IdentifyCallback.identities(): List<IdentityItemEvent> = features.mapNotNull { text ->
    val item = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return@mapNotNull null
    val geometry = item.text("geometry")
    val title = item.text("title")
    IdentityItemEvent(
        layerId = item.text("layerId"),
        layer = IdentifiedLayer(
            name = item.text("layerId"),
            type = runCatching { GeometryModel.fromEsriJson(geometry).kind.name }.getOrDefault(""),
            collectionName = item.text("collectionName"),
            templateName = item.text("templateName"),
        ),
        featureId = item.text("featureId"),
        attributes = if (title.isEmpty()) null else listOf("title" to title),
        photo = null,
        position = geometry,
    )
}

private fun JsonObject.text(key: String): String = runCatching { this[key]?.jsonPrimitive?.contentOrNull }.getOrNull().orEmpty()
