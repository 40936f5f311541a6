/*
 * Client map state singleton carrying no data, for when no role is picked.
 */
package no.callelor.feltlogger.features.map.ui

data object RoleNotPicked : ClientMapState()
