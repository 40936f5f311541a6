/*
 * Map intent carrying a layer id and opacity, the only intent here with debounceIntent true.
 */
package no.callelor.feltlogger.features.map.ui

data class LayerOpacityChanged(val id: String, val opacity: Float) : MapIntent(true)
