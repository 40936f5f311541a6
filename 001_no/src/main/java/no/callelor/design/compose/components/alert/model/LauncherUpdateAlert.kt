package no.callelor.design.compose.components.alert.model

/**
 * Severity of an alert box, which picks its colours: info, success, caution and error.
 */
enum class ReportLevel {
    Info,
    Success,
    Caution,
    Error,
}

/**
 * Content of the alert box shown above a screen's content: an optional title, the message, its
 * level and an optional icon name. The screens build it as (title, message, level), as
 * (message, severity) or as (text, level, icon).
 */
data class LauncherUpdateAlert(
    val title: String? = null,
    val message: String,
    val level: ReportLevel,
    val icon: String? = null,
) {
    constructor(message: String, severity: ReportLevel) : this(title = null, message = message, level = severity)

    constructor(text: String, level: ReportLevel, icon: String? = null) :
        this(title = null, message = text, level = level, icon = icon)
}
