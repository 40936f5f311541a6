/*
 * Sealed root of map intents; each subclass fixes debounceIntent in its constructor call, and here
 * only LayerOpacityChanged passes true.
 */
package no.callelor.feltlogger.features.map.ui

sealed class MapIntent(val debounceIntent: Boolean = false)
