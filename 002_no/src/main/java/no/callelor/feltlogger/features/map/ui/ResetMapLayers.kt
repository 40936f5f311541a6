package no.callelor.feltlogger.features.map.ui

/**
 * Intent to put the layer settings back as they start: the default base layer and every layer at
 * full opacity.
 */
data object ResetMapLayers : MapIntent(false)
