package no.callelor.feltlogger.cache

/**
 * Whether the automatic machine setup is searching for the GNSS receiver (Ongoing) or idle
 * (Finished).
 */
enum class AutoSetStatus {
    Ongoing,
    Finished,
}
