/*
 * Lays out the map screen as a root box holding the map view, a menu item row, the sheet content,
 * an optional banner, a scrollable chip row and a loading overlay. MapOverlay hands the screen's
 * values to showMapOverlay, which takes the caller's composer and two words of per-parameter
 * change bits. showMapOverlay first fills those words, then either emits the children or skips
 * them. Finally it passes a lambda that calls it again with the same captured arguments to the
 * object returned by m(), when that is non-null. Map and sheet sizes follow the visibility flag
 * and the map mode, and click handlers are stored on the composer and reused until their inputs'
 * bits show a change.
 */
package no.callelor.feltlogger.features.map.bottomsheet.content

import androidx.compose.b.b.bz
import androidx.compose.b.bQ
import androidx.compose.b.e.B
import androidx.compose.b.e.E
import androidx.compose.b.e.F
import androidx.compose.b.e.bc
import androidx.compose.b.e.bs
import androidx.compose.b.e.bu
import androidx.compose.b.e.bx
import androidx.compose.d.br
import androidx.compose.d.cz
import androidx.compose.d.m
import androidx.compose.d.s
import androidx.compose.d.t
import androidx.compose.material3.dV
import androidx.compose.ui.f_2
import androidx.compose.ui.o.k_2
import androidx.compose.ui.s_2
import androidx.compose.ui.x.g_2
import androidx.compose.ui.z
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.a.bn
import no.callelor.common.model.map.ArcGISEvents
import no.callelor.common.model.map.MapEvent
import no.callelor.common.model.map.MapMode
import no.callelor.ui.compose.common.dimens.Dimens
import no.callelor.designsystem.ui.kit.scroll.withScrollbar
import no.callelor.designsystem.ui.kit.widgets.banner.MachineBanner
import no.callelor.feature.map.mapfeatures.activetrack.ActiveTrackCard
import no.callelor.feature.map.mapfeatures.identify.model.state.FeatureState
import no.callelor.feature.map.mapfeatures.items.MapFeatureItem
import no.callelor.feature.map.mapfeatures.items.MapFeatureItemRow
import no.callelor.feature.map.mapfeatures.selection.LayerSelection
import no.callelor.feature.map.mapfeatures.layerselection.LayerSelectionView
import no.callelor.feature.map.mapfeatures.model.MapFeatureStyle
import no.callelor.feature.map.mapfeatures.level.InactiveLevel
import no.callelor.feature.map.mapfeatures.tracking.TrackingStatusChip
import no.callelor.feature.map.view.ArcGisMapView
import no.callelor.feature.map.config.MapConfig
import no.callelor.feltlogger.features.map.flow.MapViewModel
import no.callelor.feltlogger.features.map.flow.components.loading.LoadingOverlay
import no.callelor.feltlogger.features.map.ui.Finish
import no.callelor.feltlogger.features.map.ui.IdentifyIntentState
import no.callelor.feltlogger.features.map.ui.MapIntent
import no.callelor.feltlogger.features.map.ui.MapTrackingUiModel
import no.callelor.feltlogger.features.map.ui.MapUiModel
import no.callelor.feltlogger.features.map.productionreport.ProductionReportRepository
import obfshim.*

public fun showMapOverlay(
    modifier: z,
    uiModel: MapUiModel,
    trackingUi: MapTrackingUiModel,
    layerSelection: LayerSelection?,
    arcGisEvents: bn<ArcGISEvents>,
    mapConfig: MapConfig,
    viewModel: MapViewModel,
    productionReportRepository: ProductionReportRepository,
    isMapVisible: Boolean,
    isLoading: Boolean,
    isExpanded: Boolean,
    onIntent: (MapIntent) -> Unit,
    onAction: (IdentifyIntentState) -> Unit,
    onEvent: (MapEvent) -> Unit,
    composer: s,
    changed: Int,
    changed1: Int
) {
    // Each parameter owns a three-bit slot: slot k of changed starts at bit 3k+1, so modifier uses
    // 2/4/8 and uiModel 16/32/64, up to isLoading at bit 28. changed1 holds isExpanded and the
    // three callbacks in the same layout. Both words start from the caller's values and are filled
    // below only where the caller's slot is zero.
    val composer2 = composer.c(364860810)
    var changed2 = changed
    var changed3 = changed1
    // When the caller left this slot empty, the check on modifier sets 4 if it returns true and 2
    // if false; every slot below follows the same rule with its own powers.
    if (changed and 6 == 0) {
        changed2 = changed2 or if (composer2.b(modifier)) 4 else 2
    }
    // Bit 64 of the caller's word picks whether b or c decides uiModel's slot; trackingUi,
    // layerSelection and mapConfig make the same choice with 512, 4096 and 262144.
    if (changed and 48 == 0) {
        changed2 = changed2 or
            if (if (changed and 64 == 0) composer2.b(uiModel) else composer2.c(uiModel)) 32 else 16
    }
    if (changed and 384 == 0) {
        changed2 = changed2 or
            if (if (changed and 512 == 0) composer2.b(trackingUi) else composer2.c(trackingUi)) 256 else 128
    }
    if (changed and 3072 == 0) {
        changed2 = changed2 or
            if (if (changed and 4096 == 0) composer2.b(layerSelection) else composer2.c(layerSelection)) 2048 else 1024
    }
    if (changed and 24576 == 0) {
        // arcGisEvents, viewModel, productionReportRepository and all three callbacks go through c
        // with no choice bit, while the Boolean flags go through b.
        changed2 = changed2 or if (composer2.c(arcGisEvents)) 16384 else 8192
    }
    if (changed and 196608 == 0) {
        changed2 = changed2 or
            if (if (changed and 262144 == 0) composer2.b(mapConfig) else composer2.c(mapConfig)) 131072 else 65536
    }
    if (changed and 1572864 == 0) {
        changed2 = changed2 or if (composer2.c(viewModel)) 1048576 else 524288
    }
    if (changed and 12582912 == 0) {
        changed2 = changed2 or if (composer2.c(productionReportRepository)) 8388608 else 4194304
    }
    if (changed and 100663296 == 0) {
        changed2 = changed2 or if (composer2.b(isMapVisible)) 67108864 else 33554432
    }
    if ((changed and 805306368) == 0) {
        changed2 = changed2 or if (composer2.b(isLoading)) 536870912 else 268435456
    }
    if (changed1 and 6 == 0) {
        changed3 = changed3 or if (composer2.b(isExpanded)) 4 else 2
    }
    if (changed1 and 48 == 0) {
        changed3 = changed3 or if (composer2.c(onIntent)) 32 else 16
    }
    if (changed1 and 384 == 0) {
        changed3 = changed3 or if (composer2.c(onAction)) 256 else 128
    }
    if (changed1 and 3072 == 0) {
        changed3 = changed3 or if (composer2.c(onEvent)) 2048 else 1024
    }
    // 306783378 is the value 2 in each of the ten slots of changed2 (2 + 16 + 128 + … +
    // 268435456), and the mask adds bit 0; 1171 and 1170 are the same pattern for the four slots
    // of changed3. The first argument is true when bit 0 is set or any slot lacks its 2-bit. When
    // the call returns false, the body is skipped and n is called instead.
    if (composer2.a((changed2 and 306783379) != 306783378 || (changed3 and 1171) != 1170, changed2 and 1)) {
        // Example: with isMapVisible true and mode FULL both stay 1.0; any other mode gives 0.65
        // to the map and 0.35 to the sheet. With isMapVisible false both become 0.0 whatever the
        // mode.
        var mapWeight = 1.0f
        var sheetWeight = 1.0f
        if (!isMapVisible) {
            sheetWeight = 0.0f
            mapWeight = 0.0f
        } else if (uiModel.mapState.mode != MapMode.FULL) {
            mapWeight = 0.65f
            sheetWeight = 0.35f
        }
        // The value 72 is shared by the map's padding call and the menu item row's bx.b call, so
        // the two stay matched.
        val mapPadding = g_2.c(72.0f)
        // The root background takes n() from dV.a(composer2, dV.b), while the sheet area further
        // down takes p() from the same object.
        val backgroundModifier = androidx.compose.b.v.a(modifier, dV.a(composer2, dV.b).n(), null, 2)

        // Root box: measure policy and layout node are set up by hand
        val boxPolicy = B.a(f_2.a(), false)
        val boxKeyHash = m.d(composer2, 0).hashCode()
        val boxLocals = composer2.u()
        val boxModifier = s_2.a(composer2, backgroundModifier)
        val boxFactory = k_2.a()
        if (composer2.a() !is androidx.compose.d.c_2) {
            m.a()
        }
        composer2.p()
        if (composer2.b()) {
            composer2.a(boxFactory)
        } else {
            composer2.q()
        }
        // These five cz.a calls pair the policy, the locals, the key hash, k_2.g() and the
        // modifier with their k_2 getters; the chip row repeats the same sequence in the same
        // order.
        cz.a(composer2, boxPolicy, k_2.e())
        cz.a(composer2, boxLocals, k_2.d())
        cz.a(composer2, boxKeyHash, k_2.f())
        cz.a(composer2, k_2.g())
        cz.a(composer2, boxModifier, k_2.c())
        // boxScope's two-argument a call places each child: the map with f_2.a(), the item row
        // with f_2.g(), and the sheet and chip row with f_2.c().
        val boxScope: E = F.a

        // The map modifier starts from z.b, gets topInset and mapPadding through bc.a and then
        // mapWeight through bx.g; with isMapVisible false, 0.0 is what reaches bx.g.
        val mapModifier = bx.c(
            boxScope.a(bx.g(bc.a(z.b, 0.0f, Dimens.topInset.value, 0.0f, mapPadding, 5), mapWeight), f_2.a()),
            0.0f,
            1
        )
        val mapState = uiModel.mapState
        // 7168 masks onEvent's slot in changed3 (1024/2048/4096), and it equals 2048 only when the
        // check above set 2048. In that case, or when the stored slot equals t.a(), a new wrapper
        // around onEvent is built and stored with composer2.a; otherwise the stored lambda is cast
        // back and reused.
        val mapEventsChanged = changed3 and 7168 == 2048
        val cachedOnMapEvent = composer2.t()
        val onMapEvent = if (mapEventsChanged || cachedOnMapEvent == t.a()) {
            val handler: (MapEvent) -> Unit = { event -> onEvent(event) }
            composer2.a(handler as Any)
            handler
        } else {
            @Suppress("UNCHECKED_CAST")
            cachedOnMapEvent as (MapEvent) -> Unit
        }
        // The flags argument moves caller slots to the callee's argument positions, each masked to
        // three bits: arcGisEvents from slot 4 to 2 (shr 6), isExpanded from changed3 slot 0 to 3
        // (shl 9), mapConfig from 5 to 4 (shr 3) and isLoading from 9 to 5 (shr 12). mapState gets
        // no slot because it is read from uiModel here.
        ArcGisMapView(
            mapModifier,
            mapState,
            arcGisEvents,
            isExpanded,
            mapConfig,
            isLoading,
            onMapEvent,
            composer2,
            (896 and (changed2 shr 6)) or (7168 and (changed3 shl 9)) or (MapConfig.STABILITY shl 12) or
                (57344 and (changed2 shr 3)) or (458752 and (changed2 shr 12)),
            0
        )

        // The row content lambda makes its own test on changed4: the body runs unless changed4
        // masked with 17 equals 16, and otherwise only n is called on composer3.
        MapFeatureItemRow(
            bx.a(bx.b(boxScope.a(z.b, f_2.g()), mapPadding), 0.0f, 1),
            androidx.compose.d.d.j_2.a(2107064774, true, { _: bu, composer3: s, changed4: Int ->
                if (composer3.a((changed4 and 17) != 16, changed4 and 1)) {
                    // One MapFeatureItem is emitted per menu item, in list order; an empty list
                    // emits none.
                    for (item in uiModel.menu.items) {
                        val label = item.label
                        // Each item's handler is rebuilt when c returns true for the item, b
                        // returns true for onIntent, or the stored slot equals t.a(); otherwise
                        // the stored handler is cast back and reused.
                        val itemChanged = composer3.c(item) or composer3.b(onIntent)
                        val cachedOnClick = composer3.t()
                        val onClick = if (itemChanged || cachedOnClick == t.a()) {
                            val handler: (Boolean) -> Unit = { isSelected ->
                                if (item.intent != null) {
                                    if (isSelected && item.selectedIntent != null) {
                                        onIntent(item.selectedIntent)
                                    } else {
                                        onIntent(item.intent)
                                    }
                                }
                            }
                            composer3.a(handler as Any)
                            handler
                        } else {
                            @Suppress("UNCHECKED_CAST")
                            cachedOnClick as (Boolean) -> Unit
                        }
                        MapFeatureItem(label, onClick, composer3, 0)
                    }
                } else {
                    composer3.n()
                }
            }, composer2, 54),
            composer2,
            48
        )

        // The sheet area gets topInset through bc.a, the p() value from dV.a as background, and
        // sheetWeight, so it receives 0.0 exactly when the map does.
        val sheetSizedModifier = boxScope.a(
            bx.g(
                androidx.compose.b.v.a(
                    bc.a(z.b, 0.0f, Dimens.topInset.value, 0.0f, 0.0f, 13),
                    dV.a(composer2, dV.b).p(),
                    null,
                    2
                ),
                sheetWeight
            ),
            f_2.c()
        )
        // Flags for Content: uiModel stays in slot 1 (112), viewModel and
        // productionReportRepository move from slots 6 and 7 to 2 and 3 (shr 12), and onIntent and
        // onAction move from changed3 slots 1 and 2 to 4 and 5 (shl 9).
        Content(
            sheetSizedModifier,
            uiModel,
            viewModel,
            productionReportRepository,
            onIntent,
            onAction,
            composer2,
            ((FeatureState.STABILITY or MapFeatureStyle.STABILITY) shl 3) or (112 and changed2) or
                (896 and (changed2 shr 12)) or (7168 and (changed2 shr 12)) or (57344 and (changed3 shl 9)) or
                (458752 and (changed3 shl 9))
        )

        // The banner exists only in the compact layout; both branches call b with their own number
        // and then i, even the empty one, so the call sequence stays paired either way.
        if (!isExpanded) {
            composer2.b(-678037427)
            // The banner text is shown only while no layer is selected and no track is active
            var showBannerText = false
            // Example: with no layer, no active track and a trackingStatus of type InactiveLevel,
            // uiModel.bannerText is passed. Any selected layer, active track or other status type
            // leaves the empty string set above.
            if (layerSelection == null && trackingUi.activeTrack == null &&
                trackingUi.trackingStatus is InactiveLevel
            ) {
                showBannerText = true
            }
            val banner = uiModel.bannerText
            var bannerText = ""
            if (showBannerText) bannerText = banner
            // 112 masks onIntent's slot in changed3, and 32 means the onIntent check at the top
            // set it; that, or a stored slot equal to t.a(), forces a new Finish handler.
            val finishChanged = changed3 and 112 == 32
            val cachedOnFinish = composer2.t()
            val onFinish = if (finishChanged || cachedOnFinish == t.a()) {
                val handler: () -> Unit = { onIntent(Finish) }
                composer2.a(handler as Any)
                handler
            } else {
                @Suppress("UNCHECKED_CAST")
                cachedOnFinish as () -> Unit
            }
            // Whenever MachineBanner invokes onFinish, onIntent receives Finish.
            MachineBanner(z.b, onFinish, null, false, null, 0L, bannerText, null, null, composer2, 6, 444)
            composer2.i()
        } else {
            composer2.b(-677529058)
            composer2.i()
        }

        // Horizontally scrollable row with layer, tracking and active track chips
        val scrollState = bQ.a(0, composer2, 0, 1)
        // The chip row's first bc.a offset is 48 in the compact layout and 0 when expanded; the
        // same scrollState is given to both bQ.b and withScrollbar.
        val scrollModifier = withScrollbar(
            bQ.b(
                bc.a(z.b, if (!isExpanded) g_2.c(48.0f) else g_2.c(0.0f), 0.0f, 0.0f, 0.0f, 14),
                scrollState,
                false,
                null,
                false,
                14
            ),
            scrollState,
            bz.Horizontal,
            composer2,
            384,
            0
        )
        // The row then gets topInset through bx.b, the box's f_2.c() placement and 8 through bc.a;
        // its policy is built from e.a() and f_2.k().
        val rowModifier = bc.a(boxScope.a(bx.b(scrollModifier, Dimens.topInset.value), f_2.c()), g_2.c(8.0f), 0.0f, 2)
        val rowAlignment = f_2.k()
        val rowArrangement = androidx.compose.b.e.e.a()
        val rowPolicy = bs.a(rowArrangement, rowAlignment, composer2, 48)
        val rowKeyHash = m.d(composer2, 0).hashCode()
        val rowLocals = composer2.u()
        val rowNodeModifier = s_2.a(composer2, rowModifier)
        val rowFactory = k_2.a()
        if (composer2.a() !is androidx.compose.d.c_2) {
            m.a()
        }
        composer2.p()
        if (composer2.b()) {
            composer2.a(rowFactory)
        } else {
            composer2.q()
        }
        cz.a(composer2, rowPolicy, k_2.e())
        cz.a(composer2, rowLocals, k_2.d())
        cz.a(composer2, rowKeyHash, k_2.f())
        cz.a(composer2, k_2.g())
        cz.a(composer2, rowNodeModifier, k_2.c())
        // The three chips share the same two-step bc.a padding of 8 and 8, in the order layer
        // selection, tracking status, active track. LayerSelectionView gets layerSelection's slot
        // moved from 3 to 1 (shr 6), with 6 in slot 0.
        LayerSelectionView(
            bc.a(bc.a(z.b, g_2.c(8.0f), 0.0f, 2), 0.0f, g_2.c(8.0f), 1),
            layerSelection,
            composer2,
            6 or (112 and (changed2 shr 6))
        )
        TrackingStatusChip(
            bc.a(bc.a(z.b, g_2.c(8.0f), 0.0f, 2), 0.0f, g_2.c(8.0f), 1),
            trackingUi.trackingStatus,
            composer2,
            6
        )
        val trackModifier = bc.a(bc.a(z.b, g_2.c(8.0f), 0.0f, 2), 0.0f, g_2.c(8.0f), 1)
        // ActiveTrackCard takes the track first and the modifier second, unlike the other two
        // chips; a null activeTrack is passed through as is.
        ActiveTrackCard(trackingUi.activeTrack, trackModifier, composer2, 48)
        // The first r closes the row, so LoadingOverlay follows the row inside the root box; the
        // second r closes the root box.
        composer2.r()

        // isLoading's slot 9 moves to slot 0 through shr 27 and mask 14, and 48 fills slot 1 for
        // the constant false.
        LoadingOverlay(isLoading, false, composer2, 48 or (14 and (changed2 shr 27)))
        composer2.r()
    } else {
        composer2.n()
    }
    // When m() returns an object, the lambda passed to its a calls this function again with the
    // captured arguments. changed gets bit 0 set before br.a, and changed1 goes through br.a as
    // is.
    val endRestartGroup = composer2.m()
    if (endRestartGroup != null) {
        val modifier2 = modifier
        val uiState = uiModel
        val uiTracking = trackingUi
        val selection = layerSelection
        val events = arcGisEvents
        val config = mapConfig
        val vm = viewModel
        val repository = productionReportRepository
        val mapVisible = isMapVisible
        val loading = isLoading
        val expanded = isExpanded
        val handleIntent = onIntent
        val handleAction = onAction
        val handleEvent = onEvent
        endRestartGroup.a { composer4: s, _: Int ->
            showMapOverlay(
                modifier2,
                uiState,
                uiTracking,
                selection,
                events,
                config,
                vm,
                repository,
                mapVisible,
                loading,
                expanded,
                handleIntent,
                handleAction,
                handleEvent,
                composer4,
                br.a(changed or 1),
                br.a(changed1)
            )
        }
    }
}

/**
 * The map overlay as the map screen calls it, in composition: the composer is the caller's and no
 * change bits are known. A missing tracking model shows as the empty one (nothing tracked). The
 * screen's flags are joined by meaning: the map shows once it is ready, and a large screen has the
 * expanded layout.
 */
@Composable
fun MapOverlay(
    modifier: z,
    uiModel: MapUiModel,
    trackingUi: MapTrackingUiModel?,
    layerSelection: LayerSelection?,
    arcGisEvents: bn<ArcGISEvents>,
    mapConfig: MapConfig,
    viewModel: MapViewModel,
    productionReportRepository: ProductionReportRepository,
    isLoading: Boolean,
    isReady: Boolean,
    isMap: Boolean,
    onIntent: (MapIntent) -> Unit,
    onAction: (IdentifyIntentState) -> Unit,
    onEvent: (MapEvent) -> Unit,
) {
    // Both change words are 0, so every slot is empty and each parameter goes through its check at
    // the top of showMapOverlay. The argument order differs from this signature: isReady fills
    // isMapVisible, isLoading keeps its place and isMap fills isExpanded.
    showMapOverlay(
        modifier, uiModel, trackingUi ?: MapTrackingUiModel(), layerSelection, arcGisEvents, mapConfig, viewModel,
        productionReportRepository, isReady, isLoading, isMap, onIntent, onAction, onEvent,
        currentComposer, 0, 0
    )
}
