/*
 * Sealed root type for map states, so a when over it can be exhaustive.
 */
package no.callelor.feltlogger.features.map.ui

sealed class MapSealedState
