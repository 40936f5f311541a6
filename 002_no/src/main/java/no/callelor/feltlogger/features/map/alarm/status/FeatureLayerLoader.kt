/*
 * Builds a command that adds feature sets to the map, one set per layer of a map response, turning
 * each layer item into a feature item that carries a map-context intent and a display style.
 * loadLayers runs the skipped-entry matching first, so any matched set is placed ahead of the
 * per-layer sets. toFeature does the per-item conversion for both paths. The only shared state is
 * the data source, used to look up localized titles.
 */
package no.callelor.feltlogger.features.map.alarm.status

import no.callelor.common.GeometryType
import no.callelor.common.MapLayer
import no.callelor.common.MapLayerItem
import no.callelor.common.MapViewModelResponse
import no.callelor.common.model.source.DataSource
import no.callelor.common.model.map.ColorSymbol
import no.callelor.common.model.map.GeometryKind
import no.callelor.common.model.map.JobResult
import no.callelor.common.model.map.MapFeatureCommand
import no.callelor.common.model.map.MapFeatureState
import no.callelor.common.model.map.SkippedJob
import no.callelor.feature.map.mapfeatures.model.MapFeatureMatcher
import no.callelor.feature.map.mapfeatures.model.MapFeatureStyle
import no.callelor.feltlogger.features.map.ui.FeatureItem
import no.callelor.feltlogger.features.map.ui.MapAddFeature
import no.callelor.feltlogger.features.map.ui.MapFeatureSet
import no.callelor.feltlogger.features.map.ui.SetMapContext
import no.callelor.shared.map.state.NotSupportedState
import resources.Strings
import resources.layersTitle
import resources.skippedFeaturesTitle

class FeatureLayerLoader(
    private val dataSource: DataSource,
) {

  suspend fun loadLayers(accessToken: String?, map: MapViewModelResponse, skipped: List<NotSupportedState>): MapAddFeature {
    // The localized layers title also serves as the operation ID of the returned command.
    val operationID = dataSource.getString(Strings.layersTitle)

    val featureLists: MutableList<MapFeatureSet> = mutableListOf()

    // Features matched against the skipped entries get their own set, placed first.
    val skippedFeatures = MapFeatureMatcher.match(map.layers, skipped).map {
      toFeature(accessToken, it.item, it.layer)
    }

    if (skippedFeatures.isNotEmpty()) {
      val setId = dataSource.getString(Strings.skippedFeaturesTitle)
      featureLists.add(MapFeatureSet(setId, skippedFeatures))
    }

    // Every layer yields a set, even one with no items, and all of its items are converted
    // whatever the skipped matching above found.
    featureLists.addAll(map.layers.map { layer ->
      MapFeatureSet(
        layer.name,
        layer.items.map { item ->
          toFeature(accessToken, item, layer)
        }
      )
    })

    return MapAddFeature(operationID, featureLists)
  }

  private fun toFeature(accessToken: String?, item: MapLayerItem, layer: MapLayer): FeatureItem {
    // Any geometry type other than POLYLINE or POLYGON falls back to Point, both here and in the
    // GeometryKind mapping below.
    val result = JobResult(
      title = item.title,
      kind = when (item.geometryType) {
        GeometryType.POLYLINE -> SkippedJob.PolyLine
        GeometryType.POLYGON -> SkippedJob.Polygon
        else -> SkippedJob.Point
      }
    )

    // A blank title drops the result, so a title of "  " gives a style with only the color.
    val style = MapFeatureStyle(
      result = if (item.title.isNotBlank()) result else null,
      color = item.color
    )

    val geometry = ColorSymbol(item.color)

    val kind = when (item.geometryType) {
      GeometryType.POLYLINE -> GeometryKind.PolyLine
      GeometryType.POLYGON -> GeometryKind.Polygon
      else -> GeometryKind.Point
    }

    val command = MapFeatureCommand(
      accessToken = accessToken,
      geo = geometry,
      kind = kind,
      moreProps = layer.props,
      editable = item.geometryType == GeometryType.POLYLINE,
    )

    return FeatureItem(
      intent = SetMapContext(
        context = MapFeatureState(
          feature = command,
          noForm = layer.form?.isOptional ?: true
        )
      ),
      itemUI = style
    )
  }

}
