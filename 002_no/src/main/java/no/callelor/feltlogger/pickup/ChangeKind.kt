package no.callelor.feltlogger.pickup

/**
 * How an entered volume is meant: as a change to the server volume, or as the new total.
 */
enum class ChangeKind {
    Delta,
    NewTotal,
}
