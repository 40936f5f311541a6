package no.callelor.common.model.map

/**
 * What the map screen's feature panel shows, as [MapPosition.source] holds it. [EmptySource]
 * shows nothing; an identify's results show under the [IdentifySource] it was started from.
 */
sealed interface ContentSource

/** Nothing: the feature panel is empty. */
data object EmptySource : ContentSource

/** The panel to follow the user's position and set how the track is drawn. */
data object TrackUserSource : ContentSource

/** The list of feature types that can be added to the job. */
data object AddFeatureSource : ContentSource

/** The map's layer settings: the base map, all layers on or off and each layer's opacity. */
data object LayerSettingsSource : ContentSource

/** The map's search. */
data object SearchSource : ContentSource

/** The picture or video of the feature featureId of layer layerId, to be edited. */
data class PictureOrVideoSource(val layerId: String, val featureId: String) : ContentSource

/** The production report for the part of the map in selection. */
data class ProductionReportSource(val selection: MapSelection) : ContentSource

/** An attribute of a feature shown as a table; what it holds decides how it is drawn. */
data class AttributeTableSource(val content: AttributeValue) : ContentSource

/** What an attribute table shows. */
interface AttributeValue

/** The attribute is a plot: the panel draws the plot that is selected on the map. */
data object PlotAttributeValue : AttributeValue
