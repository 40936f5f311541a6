package no.callelor.feature.map.mapfeatures.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import no.callelor.common.model.map.GeometryKind
import no.callelor.feature.map.mapfeatures.model.MapFeatureStyle

/** A group of the map's feature list: its title over its rows. */
@Composable
fun MapFeatureSection(title: String, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall)
        content()
    }
}

/**
 * One entry of a feature list group: a mark in the layer's colour, shaped for the geometry kind
 * (a dot for a point, a bar for a line, a square for a polygon), and the entry's title. Rows after
 * the first of their group (index above 0) are set off by a divider. A click calls onClick.
 */
@Composable
fun MapFeatureRow(index: Int, style: MapFeatureStyle, onClick: () -> Unit) {
    if (index > 0) HorizontalDivider()
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val color = layerColor(style.color)
        when (style.result?.kind) {
            GeometryKind.PolyLine -> Box(Modifier.size(width = 16.dp, height = 4.dp).background(color, RectangleShape))
            GeometryKind.Polygon -> Box(Modifier.size(14.dp).background(color, RoundedCornerShape(2.dp)))
            else -> Box(Modifier.size(14.dp).background(color, CircleShape))
        }
        Text(style.result?.title ?: "", style = MaterialTheme.typography.bodyLarge)
    }
}

/** The layer's colour from its hex text ("#RRGGBB" or "#AARRGGBB"); grey when it has none or it cannot be read. */
internal fun layerColor(hex: String): Color {
    val digits = hex.removePrefix("#")
    val argb = digits.toLongOrNull(16) ?: return Color.Gray
    return when (digits.length) {
        6 -> Color(0xFF000000 or argb)
        8 -> Color(argb)
        else -> Color.Gray
    }
}
