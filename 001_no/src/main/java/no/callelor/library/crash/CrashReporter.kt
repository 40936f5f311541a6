package no.callelor.library.crash

/**
 * Keeps breadcrumbs: the last things the user did, to tell with a crash report.
 */
interface CrashReporter {
    fun log(message: String)
}
