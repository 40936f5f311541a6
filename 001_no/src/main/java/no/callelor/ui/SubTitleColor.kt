package no.callelor.ui

/**
 * Colour role of a row's subtitle: plain text, or a status colour (danger, success, warning, or
 * the alternative icon colour).
 */
enum class SubTitleColor {
    Normal,
    Danger,
    Success,
    Warning,
    Alternative,
}
