// Stand-in for a shortened member name of koalaplot-core 0.6.0 (io.github.koalaplot.core.xygraph)
// that clean Compose files call: Point.a() = x.
package obfshim.clean

import io.github.koalaplot.core.xygraph.Point

/** Point.x. */
fun <X, Y> Point<X, Y>.a(): X = x
