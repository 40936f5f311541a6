package no.callelor.feature.map.mapfeatures.preview

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import no.callelor.common.model.map.GeometryKind
import no.callelor.common.model.map.JobResult

/**
 * A small symbol of a map feature's geometry kind, as the feature lists show it beside the
 * feature: a dot for a point, a bent line for a polyline, an outlined area for a polygon. The
 * feature's label is the symbol's content description.
 */
@Composable
fun MapFeaturePreview(modifier: Modifier = Modifier, feature: JobResult) {
    val color = MaterialTheme.colorScheme.primary
    Canvas(
        modifier = modifier
            .size(24.dp)
            .semantics { contentDescription = feature.title },
    ) {
        val w = size.width
        val h = size.height
        val stroke = w / 10f
        when (feature.kind) {
            GeometryKind.Point -> drawCircle(color = color, radius = w / 4f)
            GeometryKind.PolyLine -> {
                val path = Path().apply {
                    moveTo(w * 0.1f, h * 0.8f)
                    lineTo(w * 0.4f, h * 0.3f)
                    lineTo(w * 0.6f, h * 0.65f)
                    lineTo(w * 0.9f, h * 0.2f)
                }
                drawPath(path, color = color, style = Stroke(width = stroke, cap = StrokeCap.Round))
            }
            GeometryKind.Polygon -> {
                val path = Path().apply {
                    moveTo(w * 0.15f, h * 0.3f)
                    lineTo(w * 0.6f, h * 0.1f)
                    lineTo(w * 0.9f, h * 0.55f)
                    lineTo(w * 0.45f, h * 0.9f)
                    close()
                }
                drawPath(path, color = color.copy(alpha = 0.3f))
                drawPath(path, color = color, style = Stroke(width = stroke))
            }
        }
    }
}
