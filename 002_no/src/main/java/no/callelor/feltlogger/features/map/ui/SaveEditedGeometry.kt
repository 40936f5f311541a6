/*
 * Map intent with a nullable SlimFeature, its collection name and the geometry as a JSON string.
 */
package no.callelor.feltlogger.features.map.ui

import no.callelor.common.SlimFeature

data class SaveEditedGeometry(val featureToSave: SlimFeature?,val collectionName: String, val geometryJson: String) : MapIntent(false)
