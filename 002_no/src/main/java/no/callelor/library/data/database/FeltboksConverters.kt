package no.callelor.library.data.database

import app.cash.sqldelight.ColumnAdapter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import no.callelor.common.DeviceRole
import no.callelor.common.model.location.GeoCoordinate

/**
 * Stores the box category by its DeviceRole name; a name no longer known reads back as combi, the
 * role that serves both machines.
 */
val boksKategoriConverter: ColumnAdapter<DeviceRole, String> = object : ColumnAdapter<DeviceRole, String> {
  override fun decode(databaseValue: String): DeviceRole =
      DeviceRole.entries.find { it.name == databaseValue } ?: DeviceRole.combi

  override fun encode(value: DeviceRole): String = value.name
}

/**
 * Stores the box position as a GeoJSON Point, coordinates in longitude, latitude order as GeoJSON
 * has them. The accuracy is not part of GeoJSON and is not kept.
 */
val geoJsonConverter: ColumnAdapter<GeoCoordinate, String> = object : ColumnAdapter<GeoCoordinate, String> {
  override fun decode(databaseValue: String): GeoCoordinate {
    val point = Json.parseToJsonElement(databaseValue).jsonObject
    require(point["type"]?.jsonPrimitive?.content == "Point") { "Not a GeoJSON Point: $databaseValue" }
    val coordinates = point.getValue("coordinates").jsonArray
    return GeoCoordinate(lat = coordinates[1].jsonPrimitive.double, lnm = coordinates[0].jsonPrimitive.double)
  }

  override fun encode(value: GeoCoordinate): String = buildJsonObject {
    put("type", "Point")
    put("coordinates", JsonArray(listOf(JsonPrimitive(value.lnm), JsonPrimitive(value.lat))))
  }.toString()
}
