package no.callelor.feature.map.mapfeatures.identify.model

/** What the identify part of the map screen shows. */
interface IdentifyResult

/** Nothing identified. */
data object IdentifyEmpty : IdentifyResult
