package no.callelor.feltlogger.pickup

/**
 * The sign of a volume as the report shows it: below, above or at zero.
 */
enum class Notion {
    Negative,
    Positive,
    Neutral,
}
