/*
 * Shows a bottom sheet of map features that can be added, grouped into titled sections, in a
 * scrolling column with fading edges and a scrollbar on top. Tapping a row sends that item's
 * MapIntent through onDispatch. The caller controls whether the sheet shows through sheetVisible,
 * and closing goes through onDismiss.
 */
package no.callelor.feltlogger.features.map.forms

import androidx.compose.b.e.bx
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import no.callelor.feature.map.mapfeatures.list.MapFeatureRow
import no.callelor.feature.map.mapfeatures.list.MapFeatureSection
import no.callelor.feltlogger.features.map.ui.MapAddFeature
import no.callelor.feltlogger.features.map.ui.MapIntent
import no.callelor.ui.scrollbar.fadingEdges as scrollEdgeEffect
import no.callelor.ui.scrollbar.VerticalScrollbar
import no.callelor.ui.sheet.BottomSheet

@Composable
fun FeatureListContent(
    modifier: Modifier,
    sheetVisible: Boolean,
    features: MapAddFeature,
    onDismiss: () -> Unit,
    onDispatch: (MapIntent) -> Unit,
) {
    // This one scroll state drives the column's verticalScroll, the fading edges and the
    // VerticalScrollbar, so all three stay in step.
    val listState = rememberScrollState()
    BottomSheet(modifier, sheetVisible, features.title, onDismiss) {
        // The Box lets the scrollbar be aligned over the column instead of laid out after it.
        Box {
            Column(
                modifier = bx.a(
                    Modifier.verticalScroll(listState).scrollEdgeEffect(listState),
                    0f,
                    1,
                ),
            ) {
                features.featureSets.forEach { group ->
                    MapFeatureSection(group.title) {
                        // The index restarts at zero in each section, so the first row of the
                        // second section also gets 0.
                        group.features.forEachIndexed { index, item ->
                            MapFeatureRow(
                                index,
                                item.itemUI,
                                remember(onDispatch, item) { { onDispatch(item.intent) } },
                            )
                        }
                    }
                }
            }
            // Scrollbar drawn over the right edge of the list
            VerticalScrollbar(Modifier.align(Alignment.CenterEnd), listState)
        }
    }
}
