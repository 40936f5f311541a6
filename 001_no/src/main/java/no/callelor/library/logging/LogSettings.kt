package no.callelor.library.logging

/**
 * What the log database keeps: lines below [minLevel] are dropped, and once more than [maxLines]
 * lines are stored the oldest are removed.
 */
class LogSettings(
    val minLevel: LogLevel = LogLevel.Debug,
    val maxLines: Long = 50_000,
)
