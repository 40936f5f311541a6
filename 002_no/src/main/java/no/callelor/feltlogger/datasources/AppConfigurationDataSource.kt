package no.callelor.feltlogger.datasources

import kotlinx.coroutines.flow.Flow

/**
 * Where the app learns whether a newer version of itself can be installed, and how it starts
 * that installation.
 */
interface AppConfigurationDataSource {

    /** Emits the current update status: [Available] with the newer version, or [NoUpdate]. */
    fun observeUpdates(): Flow<UpdateStatus>

    /** Starts the update of the installed app. */
    suspend fun triggerUpdateCheck()
}
