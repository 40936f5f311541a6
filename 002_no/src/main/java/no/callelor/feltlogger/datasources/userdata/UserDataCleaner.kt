package no.callelor.feltlogger.datasources.userdata

import no.callelor.feltlogger.datasources.flow.ResetResult
import no.callelor.feltlogger.datasources.flow.UserDataReset

/**
 * Runs at start-up, before anything opens the user data: carries out a reset that was requested
 * in the last run.
 */
object UserDataCleaner {
    /**
     * Returns null when no reset was requested, otherwise the counts of deleted and preserved files.
     */
    fun deleteUserDataIfRequested(path: String): ResetResult? = UserDataReset.resetUserData(path)
}
