/*
 * Schedules a user data wipe for the next start by writing the reset marker under rootDir, logs
 * it, then ends the process with status 0, so perform never returns.
 */
package no.callelor.feltlogger.datasources.flow

import kotlin.system.exitProcess
import no.callelor.common.Logger

class DeleteUserDataAction(private val rootDir: String) : ResetAction {
    override fun perform() {
        UserDataReset.markForReset(rootDir)
        Logger.d(message = "User data reset requested for next app start: $rootDir", tag = "DeleteUserData")
        exitProcess(0)
    }
}
