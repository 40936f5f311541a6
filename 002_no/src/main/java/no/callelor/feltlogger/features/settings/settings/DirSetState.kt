/*
 * Settings event that holds a dir value and prints as Set(dir=value).
 */
package no.callelor.feltlogger.features.settings.settings

data class DirSetState(val dir: String): SettingsEvent() {
    override fun toString(): String = "Set(dir=$dir)"
}
