package no.callelor.feltlogger.app

/**
 * The outcome of an update check against the app config's kill and warn versions: no update, a
 * warning that an update is due, or an update that must be made before the app can be used.
 */
enum class UpdateStatus {
    NoUpdate,
    UpdateWarning,
    ForceUpdate,
}
