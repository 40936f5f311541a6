package no.callelor.feltlogger.features.map.ui

import no.callelor.common.model.map.ContentSource
import no.callelor.feltlogger.features.details.model.NamedFeature

/**
 * Intents of the map screen's feature panel, the one [no.callelor.common.model.map.MapPosition.source]
 * picks.
 */

/** Intent to show source in the feature panel; EmptySource empties it. */
data class SetSource(val source: ContentSource) : MapIntent(false)

/** Intent to close the map screen's sheet, leaving the panel's source as it is. */
data object DismissSheet : MapIntent(false)

/** Intent to open the feature the identify panel names. */
data class OpenFeature(val feature: NamedFeature) : MapIntent(false)

/** Intent to set the track setting name to value; sliders send it in bursts. */
data class SetTrackValue(val name: String, val value: String) : MapIntent(true)

/** Intent to draw the track in style. */
data class SelectTrackStyle(val style: String) : MapIntent(false)

/** Intent to draw the track in its default style again. */
data object ClearTrackStyle : MapIntent(false)

/** Intent to follow the user's position on the map, or to stop. */
data class SetTrackEnabled(val enabled: Boolean) : MapIntent(false)
