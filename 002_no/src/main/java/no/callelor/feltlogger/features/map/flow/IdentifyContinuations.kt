package no.callelor.feltlogger.features.map.flow

/** The value an identify look-up of a node is formatted with. */
typealias EventContinuation = Any

/** The value an identify look-up of a feature is formatted with. */
typealias FeatureContinuation = Any
