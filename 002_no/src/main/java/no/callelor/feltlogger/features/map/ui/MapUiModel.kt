package no.callelor.feltlogger.features.map.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import no.callelor.common.model.map.EditFeatureCommand
import no.callelor.common.model.map.MapPosition
import no.callelor.common.model.map.NoSheetContent
import no.callelor.common.model.map.SheetContent
import no.callelor.feature.map.mapfeatures.layer.settings.MapFeatureFlags
import no.callelor.feature.map.mapfeatures.trackuser.TrackUserSettings

/**
 * Value for one render of the map screen; since it is a data class, comparing two instances
 * compares every field.
 */
data class MapUiModel(
    val topBarTitle: String,
    val handleBack: Boolean,
    val arcGISMapUiModel: MapPosition,
    val menu: Menu,
    val hideMenu: Boolean,
    val layerSettings: MapFeatureFlags,
    val addFeatures: MapAddFeature,
    /** What the sheet shows; a Compose state, so the screen follows it without a new model. */
    val sheetContent: State<SheetContent> = mutableStateOf(NoSheetContent),
    /** The feature the map is editing or drawing; null while it edits none. */
    val editFeature: State<EditFeatureCommand?> = mutableStateOf(null),
    /** What the track panel shows: following the user's position, and how the track is drawn. */
    val trackUser: TrackUserSettings = TrackUserSettings(),
) {
    /** True while the sheet shows something. */
    val isSheetOpen: Boolean get() = sheetContent.value != NoSheetContent

    /** The feature types that can be added, as the sheet's add list names them. */
    val addFeature: MapAddFeature get() = addFeatures

    /** The state the map view draws: the same value as [arcGISMapUiModel], under the overlay's name. */
    val mapState: MapPosition get() = arcGISMapUiModel

    /** The map view's position and mode, as the compact overlay names it. */
    val mapPosition: MapPosition get() = arcGISMapUiModel

    /** Text of the banner that offers to finish the job: the job the map shows, as in the top bar. */
    val bannerText: String get() = topBarTitle
}
