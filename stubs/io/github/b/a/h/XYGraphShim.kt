// Stand-in for the shortened names of koalaplot-core 0.6.0 xygraph (io.github.koalaplot.core.xygraph):
// H = Point (H.a() = x), z = a Point of any types, T = an XYGraphScope of any types
// (T.a(point, size) = scale(point, size), with Offset and Size in their packed Long form).
package io.github.b.a.h

import io.github.koalaplot.core.xygraph.Point
import io.github.koalaplot.core.xygraph.XYGraphScope

typealias H<X, Y> = Point<X, Y>
typealias z = Point<*, *>
typealias T = XYGraphScope<*, *>
