// Stand-in for the shortened member names of koalaplot-core 0.6.0 (io.github.koalaplot.core.xygraph).
package obfshim

import androidx.compose.ui.geometry.Size
import io.github.koalaplot.core.xygraph.Point
import io.github.koalaplot.core.xygraph.XYGraphScope

/**
 * XYGraphScope.scale(point, size): where [point] lies in a plot area of [size], as an Offset packed into
 * a Long (x in the upper 32 bits, y in the lower). [size] comes packed the same way (width, height).
 * The decompiled callers hold scope and point with their types erased, as the graph that made both does.
 */
@Suppress("UNCHECKED_CAST")
fun XYGraphScope<*, *>.a(point: Point<*, *>, size: Long): Long {
    val offset = (this as XYGraphScope<Any?, Any?>).scale(
        point as Point<Any?, Any?>,
        Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())),
    )
    return (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)
}
