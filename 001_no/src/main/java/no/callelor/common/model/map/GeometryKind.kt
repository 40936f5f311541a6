package no.callelor.common.model.map

/** The kind of geometry a map feature or layer item has. */
enum class GeometryKind { Point, PolyLine, Polygon }

/** The geometry kind a feature's text label is placed for. */
typealias SkippedJob = GeometryKind

/** The text label shown on a map feature, placed for the feature's kind of geometry. */
data class JobResult(
    val title: String,
    val kind: GeometryKind,
)
