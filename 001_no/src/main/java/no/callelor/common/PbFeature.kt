package no.callelor.common

/** The feature of an order, as the forest fire calls name it. The same message as [FeatureBundle]. */
typealias PbFeature = FeatureBundle
