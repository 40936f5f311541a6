/*
 * Sealed root of the client map states, extended here by ClientMapNotSupported, RoleNotPicked and
 * MapViewModel.
 */
package no.callelor.feltlogger.features.map.ui

sealed class ClientMapState {
}
