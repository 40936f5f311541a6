package no.callelor.feltlogger.features.map.flow

import no.callelor.common.model.Result2
import no.callelor.feature.map.mapfeatures.elevation.data.model.ElevationPoint

// The names the older identify pipeline (FetchFlowBuilder, MappedFlow, MappingCollector) gives the
// elevation at an identify session's point.

/** One answer of the elevation look-up at a session's point: loading, the profile, or the failure. */
typealias FeatureSourceData = Result2<ElevationPoint>

/** An elevation answer tagged with the id of the session it was looked up for. */
typealias FeatureData = ElevationData

/** An elevation answer tagged with the id of the session (the measure target) it is for. */
typealias MeasureResult = ElevationData
