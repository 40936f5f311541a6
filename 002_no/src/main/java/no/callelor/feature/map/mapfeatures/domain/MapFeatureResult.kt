package no.callelor.feature.map.mapfeatures.domain

import no.callelor.feature.map.mapfeatures.identify.IdentifyEvent
import no.callelor.feature.map.mapfeatures.tracking.IdentifySession

/** What a feature result is made for: the identify session the map runs (its id, point and source). */
typealias MapFeatureInput = IdentifySession

/**
 * The map features an identify found, as the screen is told of them; null while there is nothing
 * to show (no job, or an answer for another session).
 */
typealias MapFeatureResult = IdentifyEvent?
