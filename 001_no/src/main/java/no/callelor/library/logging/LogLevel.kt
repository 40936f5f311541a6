package no.callelor.library.logging

/**
 * Log levels in rising order; a line is stored with its level's ordinal.
 */
enum class LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    Assert,
}
