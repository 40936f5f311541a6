package no.callelor.feature.map.mapfeatures.domain.search.query

import no.callelor.feature.map.mapfeatures.tracking.IdentifySession

/**
 * What the map looks up features for: the identify session it runs (the session's id, the point
 * it looks at and what started it), under the name the older identify pipeline gives it.
 */
typealias FeatureQuery = IdentifySession
