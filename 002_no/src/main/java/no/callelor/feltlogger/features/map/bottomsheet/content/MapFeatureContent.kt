/*
 * Shows the map's bottom-sheet panel that matches the source held in
 * `uiModel.arcGISMapUiModel.source`, and passes each panel's user actions back as `MapIntent`
 * values through `onIntent`. Identify selections are the exception: they go through the separate
 * `onIdentifyIntent` channel. Most panels close by setting the source to `EmptySource` through
 * `onDismissed`. That source matches no branch, so the sheet then renders nothing. `Content` is a
 * second entry point that invokes the same composable with a caller-supplied `Composer` and wraps
 * identify intents before they reach its callback.
 */
package no.callelor.feltlogger.features.map.bottomsheet.content

import androidx.compose.b.e.bx
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import no.callelor.common.model.map.AddFeatureSource
import no.callelor.common.model.map.AttributeTableSource
import no.callelor.common.model.map.EmptySource
import no.callelor.common.model.map.IdentifySource
import no.callelor.common.model.map.LayerSettingsSource
import no.callelor.common.model.map.SearchSource
import no.callelor.common.model.map.PictureOrVideoSource
import no.callelor.common.model.map.PlotAttributeValue
import no.callelor.common.model.map.ProductionReportSource
import no.callelor.common.model.map.TrackUserSource
import no.callelor.designsystem.compose.components.buttons.text.ColoredTextButton
import no.callelor.designsystem.compose.components.plot.view.PlotView
import no.callelor.ui.compose.common.state.collectState as collectAsUiState
import no.callelor.feature.map.mapfeatures.identify.model.state.FeatureState as IdentifiedFeature
import no.callelor.feature.map.mapfeatures.identify.ui.IdentifyResultPanel
import no.callelor.feature.map.mapfeatures.trackuser.TrackUserPanel
import no.callelor.feature.map.mapfeatures.core.MapFeatureLayers
import no.callelor.feature.map.mapfeatures.layers.MapLayerSettings
import no.callelor.feature.map.mapfeatures.search.ui.MapSearch
import no.callelor.feltlogger.features.map.mapfeature.MapFeatureStore
import no.callelor.feltlogger.features.map.ui.LayerOpacityChanged
import no.callelor.feltlogger.features.map.ui.ResetMapLayers
import no.callelor.feltlogger.features.map.ui.SetBaseLayer
import no.callelor.feltlogger.features.map.ui.ToggleAllLayers
import org.kodein.di.compose.rememberInstance
import no.callelor.feltlogger.features.details.model.NamedFeature
import no.callelor.feltlogger.features.map.productionreport.ProductionReportRepository as ProductionReportApi
import no.callelor.feltlogger.features.map.productionreport.ui.sheet.ProductionReportSheetContent
import no.callelor.feltlogger.features.map.flow.MapViewModel
import no.callelor.feltlogger.features.map.ui.bottomsheet.panels.AddFeatureSheetContent
import no.callelor.feltlogger.features.map.ui.bottomsheet.panels.IdentifyItemActions
import no.callelor.feltlogger.features.map.ui.bottomsheet.panels.PictureOrVideoEditPanelContent
import no.callelor.feltlogger.features.map.ui.ClearTrackStyle
import no.callelor.feltlogger.features.map.ui.DismissSheet
import no.callelor.feature.map.mapfeatures.tracking.identify.actions.IdentifyIntent
import no.callelor.feltlogger.features.map.ui.IdentifyIntentState
import no.callelor.feltlogger.features.map.ui.IdentifyIntentWrapper
import no.callelor.feltlogger.features.map.ui.MapIntent
import no.callelor.feltlogger.features.map.ui.MapUiModel
import no.callelor.feltlogger.features.map.ui.OpenFeature
import no.callelor.feltlogger.features.map.ui.state.SelectIdentifiedFeature
import no.callelor.feltlogger.features.map.ui.SelectTrackStyle
import no.callelor.feltlogger.features.map.ui.SetSource
import no.callelor.feltlogger.features.map.ui.SetTrackEnabled
import no.callelor.feltlogger.features.map.ui.SetTrackValue

import org.jetbrains.compose.resources.stringResource

import resources.Res
import resources.close
import obfshim.clean.*

@Composable
fun MapFeatureContent(
    modifier: Modifier,
    uiModel: MapUiModel,
    viewModel: MapViewModel,
    productionReportAPI: ProductionReportApi,
    onIntent: (MapIntent) -> Unit,
    onIdentifyIntent: (IdentifyIntent) -> Unit
) {
    // `is` branches match by type and carry their fields as `selection`, while the bare branches
    // such as `TrackUserSource` match by equality. Any other source, `EmptySource` included, falls
    // to `else` and shows nothing.
    when (val selection = uiModel.arcGISMapUiModel.source) {
        is IdentifySource -> {
            // Collecting here means the panel recomposes whenever `viewModel.identifyState` emits,
            // and a new `result` also resets the remembered selection below.
            val currentIdentifyState = collectAsUiState(viewModel.identifyState)
            val currentResult = currentIdentifyState.value.result

            // This selection is remembered only while the identify branch stays in composition and
            // its result is the current one. Switching to another source or a new result drops it,
            // so a later identify starts with nothing selected.
            val selectedItem: MutableState<IdentifiedFeature?> = remember(currentResult) { mutableStateOf(null) }

            // The local selection is cleared before the source is reset, so a remembered value is
            // not left pointing at the closed result.
            val onClose: () -> Unit = {
                selectedItem.value = null
                onDismissed(onIntent)
            }
            // Selecting a row is sent as `SelectIdentifiedFeature` through `onIdentifyIntent`, not
            // `onIntent`, and a name change opens the feature as a `NamedFeature`. The trailing
            // lambda given to `IdentifyItemActions` clears the local selection.
            IdentifyResultPanel(
                modifier = modifier,
                show = true,
                identifyResult = currentResult,
                onClose = onClose,
                onNameChanged = { name -> onIntent(OpenFeature(NamedFeature(name))) },
                onItemSelected = { item -> onIdentifyIntent(SelectIdentifiedFeature(item)) },
                selectedIdentificationResult = selectedItem,
            ) { item ->
                IdentifyItemActions(item) { selectedItem.value = null }
            }
        }

        is PictureOrVideoSource -> {
            // The panel gets the menu's current value at this composition, and `restoreState` is
            // fixed to false.
            val menu = uiModel.menu.current
            PictureOrVideoEditPanelContent(
                modifier = modifier,
                show = true,
                menu = menu,
                onUpdate = onIntent,
                restoreState = false,
                source = selection,
            )
        }

        is ProductionReportSource -> {
            // Closing resets the source to `EmptySource` directly, which has the same effect as
            // calling `onDismissed`.
            ProductionReportSheetContent(
                modifier,
                true,
                productionReportAPI,
                selection,
                { onIntent(SetSource(EmptySource)) })
        }

        is AttributeTableSource -> {
            // Unlike the other panels, this one closes by sending `DismissSheet` rather than
            // resetting the source itself.
            Column(bx.a(modifier, 0f, 1)) {
                ColoredTextButton(
                    modifier = Modifier,
                    text = stringResource(Res.string.close),
                    color = MaterialTheme.colorScheme.p(),
                    onClick = { onIntent(DismissSheet) },
                    enabled = true,
                )

                // The plot is only shown for plot attribute content
                if (selection.content is PlotAttributeValue) {
                    // `plotSelectionState` is collected only inside this branch, so it is observed
                    // only while plot content is shown.
                    val plotState = collectAsUiState(viewModel.plotSelectionState).value
                    // The plot gets 16 dp of padding on every side.
                    PlotView(
                        modifier = bx.b(bx.a(Modifier.padding(16.dp), 0f, 1), 300.dp.value),
                        state = plotState,
                    )
                }
            }
        }

        // Each of the five panel callbacks maps one-to-one onto a track intent, and the last one
        // closes the sheet.
        TrackUserSource -> {
            TrackUserPanel(
                bx.c(modifier, 0f, 1),
                uiModel.trackUser,
                { name, value -> onIntent(SetTrackValue(name, value)) },
                { style -> onIntent(SelectTrackStyle(style)) },
                { onIntent(ClearTrackStyle) },
                { enabled -> onIntent(SetTrackEnabled(enabled)) },
                { onDismissed(onIntent) },
            )
        }

        // Unlike the other panels, this one gets `onIntent` itself, so it can send any
        // `MapIntent`, and it uses `onDismissed` only for closing.
        AddFeatureSource -> AddFeatureSheetContent(
            modifier = modifier,
            expanded = true,
            layerSettings = uiModel.layerSettings,
            onClose = { onDismissed(onIntent) },
            onIntent = onIntent
        )

        // The layer drawer's settings and the map's search, as the map menu opens them in this panel.
        LayerSettingsSource -> MapLayerSettings(
            modifier,
            uiModel.layerSettings,
            { layerId, opacity -> onIntent(LayerOpacityChanged(layerId, opacity)) },
            { layer -> onIntent(SetBaseLayer(layer)) },
            { onIntent(ResetMapLayers) },
            { enabled -> onIntent(ToggleAllLayers(enabled)) },
            { onDismissed(onIntent) },
        )

        // `rememberInstance` resolves `MapFeatureLayers` from the Kodein container.
        // `rememberCoroutineScope` gives a scope that is cancelled when this branch leaves
        // composition. `MapFeatureStore` is remembered without keys, so one store is built per
        // stay in this branch and its work ends with the scope.
        SearchSource -> {
            val mapLayers: MapFeatureLayers by rememberInstance()
            val scope = rememberCoroutineScope()
            MapSearch(modifier, remember { MapFeatureStore(mapLayers, scope) }, false) { onDismissed(onIntent) }
        }

        else -> {}
    }
}

/**
 * `EmptySource` matches none of the branches above, so once the model carries it the sheet renders
 * nothing.
 */
private fun onDismissed(onIntent: (MapIntent) -> Unit) {
    onIntent(SetSource(EmptySource))
}

/**
 * The call as the lowered map overlay makes it: the identify actions arrive wrapped as
 * [IdentifyIntentState], and the composer and the change mask are passed by hand.
 */
@Suppress("UNCHECKED_CAST")
fun Content(
    modifier: Modifier,
    uiModel: MapUiModel,
    viewModel: MapViewModel,
    productionReportAPI: ProductionReportApi,
    onIntent: (MapIntent) -> Unit,
    onAction: (IdentifyIntentState) -> Unit,
    composer: Composer,
    changed: Int,
) {
    // Wrapping each `IdentifyIntent` in `IdentifyIntentWrapper` lets a caller that only accepts
    // `IdentifyIntentState` receive identify actions. The lambda is then invoked with the given
    // composer, so `MapFeatureContent` runs in that composer's current composition.
    val content: @Composable () -> Unit = {
        MapFeatureContent(modifier, uiModel, viewModel, productionReportAPI, onIntent) { intent ->
            onAction(IdentifyIntentWrapper(intent))
        }
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
