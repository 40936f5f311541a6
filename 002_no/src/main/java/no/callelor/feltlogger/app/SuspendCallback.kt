package no.callelor.feltlogger.app

/**
 * Receives, on the caller's coroutine, what a suspending job found: for a processed control file,
 * the machine key read from it, or null when none could be read.
 */
typealias SuspendCallback = suspend (String?) -> Unit
