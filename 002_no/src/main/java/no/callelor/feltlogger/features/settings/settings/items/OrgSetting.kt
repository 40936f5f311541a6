/*
 * DisplayValue carrying orgNum and id; two instances are equal only when both fields match.
 */
package no.callelor.feltlogger.features.settings.settings.items

data class OrgSetting(val orgNum: String, val id: String) : DisplayValue()
