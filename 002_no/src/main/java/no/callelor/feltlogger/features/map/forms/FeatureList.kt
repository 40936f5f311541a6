/*
 * Renders the map's collapsible feature panel. It can hold a row of feature menu buttons and,
 * while a geometry is being drawn, a hint banner, followed by the edited feature's form.
 * renderFeatureList wraps RenderFeatureContent in a CollapsiblePanel whose open state comes from
 * dropdownOpen. Each button tap goes through dispatchSelection, which picks the MapIntent to send
 * through sendIntent.
 */
package no.callelor.feltlogger.features.map.forms

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import resources.Res
import mapresources.hint_draw_line
import mapresources.hint_draw_polygon
import mapresources.hint_place_point

import no.callelor.common.model.map.FeatureEditState
import no.callelor.common.model.map.GeometryKind
import no.callelor.design.system.compose.widgets.banner.Banner
import no.callelor.design.system.compose.widgets.banner.BannerMessage
import no.callelor.design.system.compose.widgets.banner.BannerType
import no.callelor.design.system.compose.widgets.panel.CollapsiblePanel
import no.callelor.feature.map.mapfeatures.items.MapFeatureItem as FeatureMenuButton
import no.callelor.feltlogger.features.map.ui.MapIntent
import no.callelor.feltlogger.features.map.ui.Item as MenuItem

import org.jetbrains.compose.resources.stringResource

/**
 * The feature modifier goes to the panel itself. popOut here only decides whether the button row
 * is drawn at all.
 */
@Composable
fun renderFeatureList(
    feature: Modifier,
    displayFeature: List<MenuItem>,
    dropdownOpen: Boolean,
    sendIntent: (MapIntent) -> Unit,
    popOut: Boolean,
    editableFeatures: FeatureEditState
) {
    CollapsiblePanel(feature, dropdownOpen) {
        RenderFeatureContent(popOut, editableFeatures, displayFeature, sendIntent)
    }
}

// Prefers the pop-out action when requested and available
private fun dispatchSelection(item: MenuItem, sendIntent: (MapIntent) -> Unit, popOut: Boolean) {
    // An item with no intent sends nothing, even if it has a tapAndHoldIntent. With popOut true
    // and both intents set, tapAndHoldIntent is sent. With popOut true and only intent set, it
    // falls back to intent.
    if (item.intent != null) {
        if (popOut && item.tapAndHoldIntent != null) {
            sendIntent.invoke(item.tapAndHoldIntent)
        } else {
            sendIntent.invoke(item.intent)
        }
    }
}

@Composable
private fun RenderFeatureContent(popOut: Boolean, editableFeatures: FeatureEditState, displayFeature: List<MenuItem>, sendIntent: (MapIntent) -> Unit) {
    if (popOut) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(68.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (item in displayFeature) {
                // The button's own popOutRequested value, not the outer popOut flag, is passed on,
                // so each tap decides which intent dispatchSelection picks.
                FeatureMenuButton(item.uiItem) { popOutRequested ->
                    dispatchSelection(item, sendIntent, popOutRequested)
                }
            }
        }
    }
    // The hint appears only while editing and before the geometry is complete. Once the geometry
    // completes, the banner is dropped.
    if (editableFeatures.isEditing && !editableFeatures.geometry.isComplete) {
        // Keyed on geometryKind, so the hint resource is chosen again only when the kind changes.
        // The when is used as an expression, so it must cover every GeometryKind.
        val hint = remember(editableFeatures.feature.geometryKind) {
            when (editableFeatures.feature.geometryKind) {
                GeometryKind.Point -> Res.string.hint_place_point
                GeometryKind.PolyLine -> Res.string.hint_draw_line
                GeometryKind.Polygon -> Res.string.hint_draw_polygon
            }
        }
        Banner(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            BannerMessage(stringResource(hint), type = BannerType.Info)
        )
    }
    // Drawn on every call, whether or not editing or the button row is active.
    ShowMapEditFeature(editableFeatures.feature)
}
