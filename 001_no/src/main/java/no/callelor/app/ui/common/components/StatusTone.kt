package no.callelor.app.ui.common.components

/**
 * Tone of a status message, which picks its background and text colour: the plain and
 * alternative surfaces, or the caution, success, warning and info containers.
 */
enum class StatusTone {
    Normal,
    Alternative,
    Caution,
    Success,
    Warning,
    Info,
}
