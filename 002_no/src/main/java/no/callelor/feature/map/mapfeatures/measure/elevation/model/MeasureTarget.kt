package no.callelor.feature.map.mapfeatures.measure.elevation.model

import no.callelor.feature.map.mapfeatures.tracking.IdentifySession

/**
 * Where an elevation is measured: the identify session whose point it is, and whose id the
 * measured elevation is tagged with.
 */
typealias MeasureTarget = IdentifySession
