/*
 * Sealed root for identify intent states, extended here by IdentifyIntentWrapper.
 */
package no.callelor.feltlogger.features.map.ui

sealed class IdentifyIntentState {

}
