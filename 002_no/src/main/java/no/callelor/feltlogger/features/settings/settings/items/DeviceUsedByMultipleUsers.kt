/*
 * DisplayValue keyed by a team member id; two instances are equal when their teamMemberId matches.
 */
package no.callelor.feltlogger.features.settings.settings.items

data class DeviceUsedByMultipleUsers(val teamMemberId: Long) : DisplayValue()
