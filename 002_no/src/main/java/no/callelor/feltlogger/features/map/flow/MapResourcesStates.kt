package no.callelor.feltlogger.features.map.flow

import androidx.compose.runtime.mutableStateOf
import app.resources.AppRes
import app.resources.roleNotPicked
import no.callelor.common.model.EmptyState
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.common.model.Result2
import no.callelor.common.model.map.EditFeatureCommand
import no.callelor.common.model.map.EditFeatureSheetContent
import no.callelor.common.model.map.EmptySource
import no.callelor.common.model.map.MapCommand
import no.callelor.common.model.map.MapPosition
import no.callelor.common.model.map.NoSheetContent
import no.callelor.common.model.map.SheetContent
import no.callelor.feature.formengine.model.FormJob
import no.callelor.feature.map.language.LanguageState
import no.callelor.feature.map.mapfeatures.layer.settings.MapFeatureFlags
import no.callelor.feature.map.mapfeatures.trackuser.TrackUserSettings
import no.callelor.feltlogger.features.map.ui.MapAddFeature
import no.callelor.feltlogger.features.map.ui.MapRepositoryData
import no.callelor.feltlogger.features.map.ui.MapStateDefault
import no.callelor.feltlogger.features.map.ui.MapUiModel
import no.callelor.feltlogger.features.map.ui.MapViewModel as MapViewState
import no.callelor.feltlogger.features.map.ui.Menu
import no.callelor.feltlogger.tracking.ActiveTracking
import no.callelor.feltlogger.tracking.TrackingStatus
import org.jetbrains.compose.resources.getString
import resources.Res
import resources.alert_default_error

// The map screen's model for each state of the client map (MapDataCombiner2): the loaded map, and
// the three states in which there is none to show.

/**
 * The map for a loaded view state (mapState's mapViewModelState must be a [MapViewState]): the
 * model the screen shows now (its menu, layer settings, sheet and panel), with the order's title,
 * the device's position while it has a GPS fix, the map mode, the feature the map edits
 * (arcGisState), and the track panel on while tracking runs for this order. The menu is hidden
 * while the map is minimised or makes the end report's section image; nothing can be added once
 * the job's self-check is signed. The language and the job's form are not part of this model:
 * its texts are the resources' in the current language, and forms open from the sheet.
 */
@Suppress("UNUSED_PARAMETER")
internal fun MapResources.buildMapView(
    mapState: MapRepositoryData,
    languageState: LanguageState,
    arcGisState: MapCommand,
    tracking: TrackingStatus,
    activeJob: Result2<FormJob>?,
): MapUiModel {
    val view = mapState.mapViewModelState as MapViewState
    val order = view.mapViewModelDto.order
    val shown = current()?.dataOrNull
    val editing = arcGisState as? EditFeatureCommand
    val tracked = tracking is ActiveTracking && tracking.orgNum == order.orgNum && tracking.orderId == order.orderId
    val addFeatures = shown?.addFeatures ?: MapAddFeature(order.orgNum, emptyList())
    return MapUiModel(
        topBarTitle = view.title ?: order.orderId,
        handleBack = true,
        arcGISMapUiModel = MapPosition(
            mode = mapState.autoPanMode,
            viewpoint = shown?.mapState?.viewpoint,
            device = mapState.mapRotation.takeIf { mapState.hasGps },
            source = shown?.mapState?.source ?: EmptySource,
        ),
        menu = shown?.menu ?: Menu(emptyList()),
        hideMenu = mapState.mapState.isMinimized || view.mapOperationMode == MapStateDefault,
        layerSettings = shown?.layerSettings ?: MapFeatureFlags(),
        addFeatures = if (mapState.mapCreationLockedAfterSignedEgenkontroll) addFeatures.copy(featureSets = emptyList()) else addFeatures,
        sheetContent = mutableStateOf<SheetContent>(if (editing != null) EditFeatureSheetContent else shown?.sheetContent?.value ?: NoSheetContent),
        editFeature = mutableStateOf(editing),
        trackUser = (shown?.trackUser ?: TrackUserSettings()).copy(enabled = tracked),
    )
}

/** The client has no map: there is nothing to show, under the title the screen shows now. */
internal fun MapResources.handleNotSupported(): ModelResult<MapUiModel> = EmptyState(header = current()?.title)

/** No role is picked for the job yet: the map waits for one, and says so. */
internal suspend fun MapResources.handleRoleNotPicked(): ModelResult<MapUiModel> =
    EmptyState(header = current()?.title, message = getString(AppRes.S.roleNotPicked))

/** There is no job to show the map of. */
internal suspend fun MapResources.handleError(): ModelResult<MapUiModel> =
    ErrorState(message = getString(Res.string.alert_default_error), title = current()?.title)
