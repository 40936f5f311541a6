/*
 * Single settings event for the not-set case, printed as NotSet.
 */
package no.callelor.feltlogger.features.settings.settings

data object NotSetState: SettingsEvent() {
    override fun toString(): String = "NotSet"
}
