package no.callelor.common.model.map

/**
 * The part of the map a production report is asked for, as the report service takes it: the
 * organisation that owns the order ([projectId]), the order ([layerId]) and the selected area's
 * polygon as Esri JSON ([featureIds]).
 */
data class MapSelection(
    val projectId: String,
    val layerId: String,
    val featureIds: String,
)
