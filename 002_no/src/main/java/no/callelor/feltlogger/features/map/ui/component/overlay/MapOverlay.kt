/*
 * Lays out the map screen overlay: the map view, a no-go zone badge, a title bar when not compact,
 * a vertical list of status sections and, unless hidden, the map menu with its floating actions.
 * MapOverlay first packs one 3-bit slot per parameter into dirty and dirty1. Those slots then
 * decide whether values returned by restartComposer.t() are reused or replaced: the map event
 * lambda, the title click lambda, the sections lambda and the two filtered menu lists. Clicks
 * reach onIntent through sendDismissAction, sendMenuItemAction or sendMenuClickAction, and map
 * events reach onEvent through a wrapping lambda. The private helpers each draw one list item or
 * one menu part, and each first checks its own changed bits.
 */
@file:Suppress("UNCHECKED_CAST")

package no.callelor.feltlogger.features.map.ui.component.overlay

import androidx.compose.b.e.B
import androidx.compose.b.e.E
import androidx.compose.b.e.F
import androidx.compose.b.e.M
import androidx.compose.b.e.bM
import androidx.compose.b.e.bY
import androidx.compose.b.e.bc
import androidx.compose.b.e.bu
import androidx.compose.b.e.bx
import androidx.compose.b.e.cd
import androidx.compose.d.br
import androidx.compose.d.cz
import androidx.compose.d.d.j_2
import androidx.compose.d.m
import androidx.compose.d.s
import androidx.compose.d.t
import androidx.compose.material3.ab
import androidx.compose.material3.ag
import androidx.compose.material3.dV
import androidx.compose.ui.f_2
import androidx.compose.ui.h.aF
import androidx.compose.ui.o.k_2
import androidx.compose.ui.s_2
import androidx.compose.ui.x.g_2
import androidx.compose.ui.z
import kotlinx.coroutines.a.bn
import no.callelor.common.model.location.ElevationReading as DeviceType
import no.callelor.common.model.map.ArcGISEvents
import no.callelor.common.model.map.MapEvent
import no.callelor.feature.map.config.MapConfig
import no.callelor.feature.map.view.ArcGisMapView as MapView
import no.callelor.feature.map.mapfeatures.activetrack.ActiveTrackCard as TrackingAccuracy
import no.callelor.feature.map.mapfeatures.layerselection.LayerSelectionView as LayerLoadingState
import no.callelor.feature.map.mapfeatures.selection.LayerSelection
import no.callelor.feature.map.mapfeatures.menu.MapFeatureItemLabel as FloatingMenuItemUi
import no.callelor.feature.map.mapfeatures.menu.MapMenu
import no.callelor.feature.map.mapfeatures.menu.MapMenuFloatingAction
import no.callelor.feature.map.mapfeatures.items.MapFeatureItem as MapMenuItem
import no.callelor.feature.map.mapfeatures.tracking.TrackingStatusChip as NoGoZoneWarning
import no.callelor.feature.map.mapfeatures.nogozone.warningBadge
import no.callelor.feltlogger.features.map.ui.component.machine.MachineLocationBanner
import no.callelor.feltlogger.features.map.ui.Finish
import no.callelor.feltlogger.features.map.ui.MapIntent
import no.callelor.feltlogger.features.map.ui.MapTrackingUiModel
import no.callelor.feltlogger.features.map.ui.MapUiModel
import no.callelor.feltlogger.features.map.ui.Item as MenuItem
import no.callelor.ui.compose.common.HighlightTargetEffect
import no.callelor.ui.compose.common.chart.measure.MeasureChart
import no.callelor.common.proto.ChartData
import no.callelor.ui.compose.common.highlightTarget
import no.callelor.designsystem.ui.kit.widgets.banner.MachineBanner as ToolbarTitle
import obfshim.*

fun MapOverlay(
    modifier: z,
    uiModel: MapUiModel,
    trackingUi: MapTrackingUiModel,
    layerSelection: LayerSelection?,
    chartData: ChartData?,
    events: bn<out ArcGISEvents>,
    config: MapConfig,
    showControls: Boolean,
    sheetVisible: Boolean,
    isCompact: Boolean,
    screenHeight: Float,
    onIntent: (MapIntent) -> Unit,
    onEvent: (MapEvent) -> Unit,
    composer: s,
    changed: Int,
    changed1: Int
) {
    // The checks below give each parameter a 3-bit slot, starting at bit 1: modifier uses 0xe,
    // uiModel 0x70, trackingUi 0x380 and so on up to isCompact at 0x70000000. Parameters from
    // screenHeight onward use dirty1, whose slots start again at bit 1.
    val restartComposer = composer.c(1208406385)
    var dirty = changed
    var dirty1 = changed1
    // A slot is filled only when the caller's bits for it are zero. It gets 4 if
    // restartComposer.b(modifier) returns true and 2 otherwise. Nonzero caller bits are kept
    // unchanged.
    if ((changed and 6) == 0) {
        dirty = dirty or (if (restartComposer.b(modifier)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        // The top bit of the slot (0x40 here) chooses restartComposer.c over restartComposer.b for
        // the check. The result sets 32 or 16. The same choice repeats for trackingUi,
        // layerSelection, chartData and config.
        dirty = dirty or (if (if ((changed and 0x40) == 0) restartComposer.b(uiModel) else restartComposer.c(uiModel)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (if ((changed and 0x200) == 0) restartComposer.b(trackingUi) else restartComposer.c(trackingUi)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (if ((changed and 0x1000) == 0) restartComposer.b(layerSelection) else restartComposer.c(layerSelection)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (if ((changed and 0x8000) == 0) restartComposer.b(chartData) else restartComposer.c(chartData)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        // events is always checked with restartComposer.c, and there is no top-bit choice for it.
        dirty = dirty or (if (restartComposer.c(events)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (if ((changed and 0x200000) == 0) restartComposer.b(config) else restartComposer.c(config)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (restartComposer.b(showControls)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (restartComposer.b(sheetVisible)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (restartComposer.b(isCompact)) 536870912 else 268435456)
    }
    if ((changed1 and 6) == 0) {
        // In dirty1, screenHeight takes slot 0xe, onIntent takes 0x70 and onEvent takes 0x380.
        dirty1 = dirty1 or (if (restartComposer.a(screenHeight)) 4 else 2)
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (restartComposer.c(onIntent)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (restartComposer.c(onEvent)) 256 else 128)
    }
    // Skips the body when none of the parameters changed.
    if (restartComposer.a((dirty and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146, dirty and 1)) {
        // Outer box node holding the map and all overlays.
        val measurePolicy = B.a(f_2.a(), false)
        val keyHash = m.d(restartComposer, 0).hashCode()
        val localMap = restartComposer.u()
        val materializedModifier = s_2.a(restartComposer, modifier)
        val nodeFactory = k_2.a()
        if (restartComposer.a() !is androidx.compose.d.c_2) {
            m.a()
        }
        // This call pairs with restartComposer.r() at the end of the drawing branch. Everything
        // drawn between the two sits inside the outer box.
        restartComposer.p()
        if (restartComposer.b()) {
            restartComposer.a(nodeFactory)
        } else {
            restartComposer.q()
        }
        cz.a(restartComposer, measurePolicy, k_2.e())
        cz.a(restartComposer, localMap, k_2.d())
        cz.a(restartComposer, keyHash, k_2.f())
        cz.a(restartComposer, k_2.g())
        cz.a(restartComposer, materializedModifier, k_2.c())
        val boxScope: E = F.a

        // Exactly one bx.c call is applied in each case. With showControls true, filledModifier
        // gets bx.c(z.b, 0.0F, 1) and mapModifier adds nothing. With it false, filledModifier is
        // plain and mapModifier adds bx.c with the 1.0F value.
        val filledModifier = z.b.a(if (showControls) bx.c(z.b, 0.0F, 1) else z.b)
        val mapModifier = filledModifier.a(if (!showControls) bx.c(filledModifier, g_2.c(1.0F)) else z.b)

        val rememberedOnMapEvent = restartComposer.t()
        val onMapEvent: Function1<MapEvent, Unit>
        // The stored lambda is reused unless onEvent's slot holds 256 (its check returned true) or
        // the stored value is t.a(). For example, slot 128 keeps the old wrapper. Slot 256 builds
        // a new one around the current onEvent and passes it to restartComposer.a.
        if ((dirty1 and 0x380) != 256 && rememberedOnMapEvent !== t.a()) {
            onMapEvent = rememberedOnMapEvent as Function1<MapEvent, Unit>
        } else {
            onMapEvent = { event -> onEvent(event) }
            restartComposer.a(onMapEvent)
        }
        // The packed int moves dirty slots into MapView's argument positions. events moves from
        // 0x70000, shifted right 9, to 0x380. isCompact moves from 0x70000000, shifted 18, to
        // 0x1c00. config moves from 0x380000, shifted 6, to 0xe000. sheetVisible moves from
        // 0xe000000, shifted 9, to 0x70000. MapConfig.STABILITY shifted left 12 is ORed in as it
        // is.
        MapView(mapModifier, uiModel.mapPosition, events, isCompact, config, sheetVisible, onMapEvent, restartComposer,
            (0x380 and (dirty shr 9)) or (0x1c00 and (dirty shr 18)) or (MapConfig.STABILITY shl 12) or
                (0xe000 and (dirty shr 6)) or (0x70000 and (dirty shr 9)), 0)
        // The badge comes after the map among the box's children. It reads the same
        // noGoZoneWarningLevelUi that feeds the no_go_zone_warning list item.
        warningBadge(bx.c(z.b, 0.0F, 1), trackingUi.noGoZoneWarningLevelUi, restartComposer, 6)

        if (!isCompact) {
            // Both branches call restartComposer.b with their own key and close with
            // restartComposer.i(), including the empty compact branch. Both paths therefore make
            // the same pair of calls.
            restartComposer.b(-1826936464)
            val titleModifier = androidx.compose.ui.e.f_2.a(bc.a(cd.a(z.b), g_2.c(8.0F)),
                androidx.compose.b.k.h_2.a(g_2.c(28.0F)) as aF)
            val title = uiModel.topBarTitle
            val titlePadding = bY.a(g_2.c(0.0F), 0.0F, 0.0F, 0.0F, 14)
            val rememberedOnTitleClick = restartComposer.t()
            val onTitleClick: Function0<Unit>
            // The title click lambda is rebuilt only when onIntent's 0x70 slot is 32 or nothing
            // was stored. It always sends Finish.
            if ((dirty1 and 0x70) != 32 && rememberedOnTitleClick !== t.a()) {
                onTitleClick = rememberedOnTitleClick as Function0<Unit>
            } else {
                onTitleClick = { sendDismissAction(onIntent) }
                restartComposer.a(onTitleClick as Any)
            }
            ToolbarTitle(titleModifier, onTitleClick, null, false, null, 0L, title, null, titlePadding, restartComposer, 0, 188)
            restartComposer.i()
        } else {
            restartComposer.b(-1826562325)
            restartComposer.i()
        }

        // Compact layouts use f_2.c() and f_2.o(); other layouts use f_2.b() and f_2.n(). The 80
        // top padding applies only when not compact, which is the same case in which the title is
        // drawn.
        val alignedModifier = boxScope.a(cd.a(z.b), if (isCompact) f_2.c() else f_2.b())
        val horizontalAlignment = if (isCompact) f_2.o() else f_2.n()
        val topPadding = if (isCompact) g_2.c(16.0F) else g_2.c(80.0F)
        val bottomPadding = g_2.c(16.0F)
        val contentPadding = bc.a(g_2.c(16.0F), topPadding, g_2.c(16.0F), bottomPadding)
        // sectionsInvalid covers exactly the four values the sections lambda captures. Each counts
        // as changed when its slot equals the "true" value (256, 16384, 4 or 2048), or when the
        // slot's top bit is set and restartComposer.c returns true. modifier has no top-bit
        // alternative.
        val sectionsInvalid =
            ((dirty and 0x380) == 256 || (dirty and 0x200) != 0 && restartComposer.c(trackingUi)) or
                ((dirty and 0xe000) == 16384 || (dirty and 0x8000) != 0 && restartComposer.c(chartData)) or
                ((dirty and 0xe) == 4) or
                ((dirty and 0x1c00) == 2048 || (dirty and 0x1000) != 0 && restartComposer.c(layerSelection))
        val rememberedSections = restartComposer.t()
        val sections: Function1<androidx.compose.b.f.B, Unit>
        if (!sectionsInvalid && rememberedSections !== t.a()) {
            sections = rememberedSections as Function1<androidx.compose.b.f.B, Unit>
        } else {
            // A rebuilt lambda captures the current trackingUi, chartData, modifier and
            // layerSelection. A reused one keeps the values it captured earlier.
            sections = { listScope -> addOverlaySections(trackingUi, chartData, modifier, layerSelection, listScope) }
            restartComposer.a(sections)
        }
        androidx.compose.b.f.b_2.a(alignedModifier, null, contentPadding, false, null, horizontalAlignment, null, false, null,
            sections, restartComposer, 0, 474)

        // isSmallScreen holds when g_2.a of screenHeight and the 800 value is negative. It
        // controls both menu filters and whether drawFloatingActions draws anything.
        val isSmallScreen = g_2.a(screenHeight, g_2.c(800.0F)) < 0

        // Menu entries, without those moved to floating actions on small screens.
        val menuItemsChanged = restartComposer.b(uiModel.menu.items) or restartComposer.b(isSmallScreen)
        // Both checks use or rather than ||, so restartComposer.b runs for the items and for the
        // flag on every pass.
        val rememberedMenuItems = restartComposer.t()
        val menuItems: List<MenuItem>
        // The menu is kept again only while the item list and the small-screen flag are unchanged.
        if (!menuItemsChanged && rememberedMenuItems !== t.a()) {
            menuItems = rememberedMenuItems as List<MenuItem>
        } else {
            // The two filters split the list. For items A (floatOnSmallScreen) and B (not), a
            // small screen gives menu [B] and floating [A]. Otherwise it gives menu [A, B] and
            // floating [].
            menuItems = uiModel.menu.items.filter { !(isSmallScreen && it.uiItem.floatOnSmallScreen) }
            restartComposer.a(menuItems)
        }

        // Entries shown as floating actions on small screens.
        val floatingItemsChanged = restartComposer.b(uiModel.menu.items) or restartComposer.b(isSmallScreen)
        val rememberedFloatingItems = restartComposer.t()
        val floatingItems: List<MenuItem>
        // This uses the same reuse rule as menuItems. Its own restartComposer.t() value is kept
        // separate from the menu list.
        if (!floatingItemsChanged && rememberedFloatingItems !== t.a()) {
            floatingItems = rememberedFloatingItems as List<MenuItem>
        } else {
            floatingItems = uiModel.menu.items.filter { isSmallScreen && it.uiItem.floatOnSmallScreen }
            restartComposer.a(floatingItems)
        }

        // When hideMenu is set, neither menu entries nor floating actions are drawn, even though
        // both lists were computed above.
        if (!uiModel.hideMenu) {
            restartComposer.b(-1823886777)
            val menuModifier = bc.a(bc.a(boxScope.a(bx.a(cd.a(z.b), 0.0F, 1), f_2.h()), 0.0F, 0.0F, 0.0F,
                g_2.c(16.0F), 7), g_2.c(16.0F), 0.0F, 2)
            val menuAlignment = if (isCompact) f_2.o() else f_2.n()
            // Both content lambdas capture this pass's filtered lists, isSmallScreen and onIntent.
            // The first draws menu entries and the second draws floating actions in the column
            // scope.
            MapMenu(menuModifier, menuAlignment,
                j_2.a(-2086701389, true, { _: bu, menuComposer: s, menuChanged: Int ->
                    drawMenuItems(menuItems, onIntent, menuComposer, menuChanged)
                }, restartComposer, 54) as Function3<bu, s, Int, Unit>,
                j_2.a(2129046058, true, { columnScope: M, actionsComposer: s, actionsChanged: Int ->
                    drawFloatingActions(isSmallScreen, floatingItems, onIntent, columnScope, actionsComposer, actionsChanged)
                }, restartComposer, 54) as Function3<M, s, Int, Unit>,
                restartComposer, 3456)
            restartComposer.i()
        } else {
            restartComposer.b(-1821668789)
            restartComposer.i()
        }
        restartComposer.r()
    } else {
        restartComposer.n()
    }
    // When scopeUpdate is non-null, its lambda calls MapOverlay again with the same arguments and
    // the composer it receives. It passes the original changed with bit 1 forced on, not dirty,
    // and passes changed1 through br.a.
    val scopeUpdate = restartComposer.m()
    scopeUpdate?.a { updateComposer: s, _: Int ->
        MapOverlay(modifier, uiModel, trackingUi, layerSelection, chartData, events, config, showControls, sheetVisible,
            isCompact, screenHeight, onIntent, onEvent, updateComposer, br.a(changed or 1), br.a(changed1))
    }
}

/**
 * Sends Finish unconditionally. Its only use is the title click lambda.
 */
private fun sendDismissAction(onIntent: (MapIntent) -> Unit) {
    onIntent(Finish)
}

/**
 * Reached only from the card in measureChartItem, which is drawn only for non-null chartData,
 * although the parameter stays nullable. The chart gets the caller's modifier with the 8.0F value
 * applied.
 */
private fun measureChartContent(modifier: z, chartData: ChartData?, composer: s, changed: Int) {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        MeasureChart(bc.a(modifier, g_2.c(8.0F)), chartData, false, composer, 0, 4)
    } else {
        composer.n()
    }
}

/**
 * The banner appears only when locationHardware equals DeviceType.Machine. Any other value takes
 * the empty group branch, but the list item still exists.
 */
private fun machineLocationBannerItem(trackingUi: MapTrackingUiModel, composer: s, changed: Int) {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        if (trackingUi.locationHardware == DeviceType.Machine) {
            composer.b(-612275059)
            MachineLocationBanner(bc.a(z.b, 0.0F, 0.0F, 0.0F, g_2.c(8.0F), 7), composer, 6)
            composer.i()
        } else {
            composer.b(-612174154)
            composer.i()
        }
    } else {
        composer.n()
    }
}

/**
 * With null chartData nothing is drawn. Otherwise a card sized through bx with 250 and 230 wraps
 * measureChartContent, and its container color comes from dV.
 */
private fun measureChartItem(chartData: ChartData?, modifier: z, composer: s, changed: Int) {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        if (chartData != null) {
            composer.b(854541778)
            val cardModifier = bc.a(bx.b(bx.a(z.b, g_2.c(250.0F)), g_2.c(230.0F)), 0.0F, 0.0F, 0.0F, g_2.c(8.0F), 7)
            val containerColor = dV.a(composer, dV.b).p()
            ag.a(cardModifier, null, ab.a.a(containerColor, 0L, 0L, 0L, composer, 0, 14), null, null,
                j_2.a(453664784, true, { _: M, chartComposer: s, chartChanged: Int ->
                    measureChartContent(modifier, chartData, chartComposer, chartChanged)
                }, composer, 54) as Function3<M, s, Int, Unit>,
                composer, 196614, 26)
            composer.i()
        } else {
            composer.b(855046303)
            composer.i()
        }
    } else {
        composer.n()
    }
}

/**
 * Always draws TrackingAccuracy, passing trackingAccuracyUi unchanged, with the 8.0F value on one
 * edge.
 */
private fun trackingAccuracyItem(trackingUi: MapTrackingUiModel, composer: s, changed: Int) {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        val accuracyModifier = bc.a(z.b, 0.0F, 0.0F, 0.0F, g_2.c(8.0F), 7)
        TrackingAccuracy(trackingUi.trackingAccuracyUi, accuracyModifier, composer, 48)
    } else {
        composer.n()
    }
}

/**
 * Draws whenever the item is not skipped. Any handling of a missing warning level is left to
 * NoGoZoneWarning.
 */
private fun noGoZoneWarningItem(trackingUi: MapTrackingUiModel, composer: s, changed: Int) {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        NoGoZoneWarning(bc.a(z.b, 0.0F, 0.0F, 0.0F, g_2.c(8.0F), 7), trackingUi.noGoZoneWarningLevelUi, composer, 6)
    } else {
        composer.n()
    }
}

/**
 * layerSelection is passed through even when null. The null case is handled by LayerLoadingState.
 */
private fun mapLoadingStateItem(layerSelection: LayerSelection?, composer: s, changed: Int) {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        LayerLoadingState(z.b, layerSelection, composer, 6)
    } else {
        composer.n()
    }
}

/**
 * Adds five items in a fixed order under distinct string keys: machine banner, measure chart,
 * tracking accuracy, no-go warning and loading state. Every item is added even when it draws
 * nothing, such as the banner for non-Machine hardware or the chart with null data.
 */
private fun addOverlaySections(
    trackingUi: MapTrackingUiModel,
    chartData: ChartData?,
    modifier: z,
    layerSelection: LayerSelection?,
    listScope: androidx.compose.b.f.B
) {
    ComposeScopeCalls.item(listScope, "machine_location_banner", null,
        j_2.a(-601785972, true, { _: androidx.compose.b.f.c_2, itemComposer: s, itemChanged: Int ->
            machineLocationBannerItem(trackingUi, itemComposer, itemChanged)
        }) as Function3<androidx.compose.b.f.c_2, s, Int, Unit>, 2, null)
    ComposeScopeCalls.item(listScope, "map_measure_chart", null,
        j_2.a(393612675, true, { _: androidx.compose.b.f.c_2, itemComposer: s, itemChanged: Int ->
            measureChartItem(chartData, modifier, itemComposer, itemChanged)
        }) as Function3<androidx.compose.b.f.c_2, s, Int, Unit>, 2, null)
    ComposeScopeCalls.item(listScope, "tracking_accuracy", null,
        j_2.a(-1516913980, true, { _: androidx.compose.b.f.c_2, itemComposer: s, itemChanged: Int ->
            trackingAccuracyItem(trackingUi, itemComposer, itemChanged)
        }) as Function3<androidx.compose.b.f.c_2, s, Int, Unit>, 2, null)
    ComposeScopeCalls.item(listScope, "no_go_zone_warning", null,
        j_2.a(867526661, true, { _: androidx.compose.b.f.c_2, itemComposer: s, itemChanged: Int ->
            noGoZoneWarningItem(trackingUi, itemComposer, itemChanged)
        }) as Function3<androidx.compose.b.f.c_2, s, Int, Unit>, 2, null)
    ComposeScopeCalls.item(listScope, "map_loading_state", null,
        j_2.a(-1042999994, true, { _: androidx.compose.b.f.c_2, itemComposer: s, itemChanged: Int ->
            mapLoadingStateItem(layerSelection, itemComposer, itemChanged)
        }) as Function3<androidx.compose.b.f.c_2, s, Int, Unit>, 2, null)
}

/**
 * Nothing is sent when intent is null, even if tapAndHoldIntent is set. A long click sends
 * tapAndHoldIntent when present and falls back to intent otherwise. A short click always sends
 * intent.
 */
private fun sendMenuItemAction(item: MenuItem, onIntent: (MapIntent) -> Unit, isLongClick: Boolean) {
    if (item.intent != null) {
        if (isLongClick && item.tapAndHoldIntent != null) onIntent(item.tapAndHoldIntent) else onIntent(item.intent)
    }
}

/**
 * Floating actions use this path, so they never send tapAndHoldIntent.
 */
private fun sendMenuClickAction(item: MenuItem, onIntent: (MapIntent) -> Unit) {
    if (item.intent != null) {
        onIntent(item.intent)
    }
}

/**
 * Items are drawn in list order. Each item gets its own click lambda, reused unless the checks on
 * the item or on onIntent return true.
 */
private fun drawMenuItems(items: List<MenuItem>, onIntent: (MapIntent) -> Unit, composer: s, changed: Int) {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        for (item in items) {
            val uiItem = item.uiItem
            // The or runs both checks for every item, whatever the first one returns.
            val invalid = composer.c(item) or composer.b(onIntent)
            val remembered = composer.t()
            val onClick: Function1<Boolean, Unit>
            if (!invalid && remembered !== t.a()) {
                onClick = remembered as Function1<Boolean, Unit>
            } else {
                // The Boolean received by the lambda is the long-click flag passed to
                // sendMenuItemAction.
                onClick = { isLongClick -> sendMenuItemAction(item, onIntent, isLongClick) }
                composer.a(onClick)
            }
            MapMenuItem(uiItem, onClick, composer, 0)
        }
    } else {
        composer.n()
    }
}

/**
 * The list arrives already filtered by floatOnSmallScreen. It is filtered again here, keeping only
 * items whose uiItem is a FloatingMenuItemUi with that flag set.
 */
private fun drawFloatingActions(
    isSmallScreen: Boolean,
    floatingActions: List<MenuItem>,
    onIntent: (MapIntent) -> Unit,
    columnScope: M,
    composer: s,
    changed: Int
) {
    var dirty = changed
    // columnScope gets the 0xe slot in dirty. The body is skipped only when (dirty and 0x13)
    // equals 18.
    if ((changed and 6) == 0) {
        dirty = dirty or (if (composer.b(columnScope)) 4 else 2)
    }
    if (composer.a((dirty and 0x13) != 18, dirty and 1)) {
        if (isSmallScreen) {
            composer.b(-1665835545)
            val floating = floatingActions.filter { (it.uiItem as? FloatingMenuItemUi)?.floatOnSmallScreen == true }
            // Actions are drawn in reverse order, and index counts in that reversed order. For
            // floating [A, B], B gets key MapMenuFloatingAction_0 and A gets
            // MapMenuFloatingAction_1.
            floating.reversed().forEachIndexed { index, item ->
                if (item.uiItem is FloatingMenuItemUi) {
                    composer.b(-384490035)
                    val highlightKey = "MapMenuFloatingAction_$index"
                    // The action is aligned with f_2.o() inside the column and tagged with
                    // highlightKey through highlightTarget.
                    val actionModifier = highlightTarget(columnScope.a(z.b, f_2.o()), highlightKey, composer, 0)
                    val floatingItem = item.uiItem as FloatingMenuItemUi
                    // The click lambda is rebuilt when the item or onIntent check returns true.
                    // Both checks run because of or.
                    val invalid = composer.c(item) or composer.b(onIntent)
                    val remembered = composer.t()
                    val onClick: Function0<Unit>
                    if (!invalid && remembered !== t.a()) {
                        onClick = remembered as Function0<Unit>
                    } else {
                        onClick = { sendMenuClickAction(item, onIntent) }
                        composer.a(onClick as Any)
                    }
                    // Each action is followed by HighlightTargetEffect with the same key, then
                    // bM.a with the 16.0F value.
                    MapMenuFloatingAction(actionModifier, floatingItem, onClick, composer, 0, 0)
                    HighlightTargetEffect(highlightKey, composer, 0)
                    bM.a(bx.c(z.b, g_2.c(16.0F)), composer, 6)
                    composer.i()
                } else {
                    composer.b(-383680873)
                    composer.i()
                }
            }
            composer.i()
        } else {
            composer.b(-1664681384)
            composer.i()
        }
    } else {
        composer.n()
    }
}
