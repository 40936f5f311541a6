package no.callelor.feltlogger.pickup

/**
 * A limit on what may be entered for a volume. [Volume] carries none unless one applies; the
 * report builder sets none.
 */
sealed interface Restriction
