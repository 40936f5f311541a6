/*
 * Map intent like SaveEditedGeometry that also names the template; featureToSave may be null.
 */
package no.callelor.feltlogger.features.map.ui

import no.callelor.common.SlimFeature

data class SaveNewGeometry(
    val featureToSave: SlimFeature?,
    val collectionName: String,
    val templateName: String,
    val geometryJson: String
) : MapIntent(false)
