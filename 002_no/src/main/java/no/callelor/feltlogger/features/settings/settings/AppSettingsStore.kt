package no.callelor.feltlogger.features.settings.settings

import kotlinx.coroutines.flow.Flow
import no.callelor.library.core.common.LibraryCommonBase

/**
 * The machine folder setting as onboarding reads and sets it: the folder the machine writes its
 * production files to, kept in the platform settings of [commonBase].
 */
class AppSettingsStore(private val commonBase: LibraryCommonBase) {

    /** The machine folder as a settings event: set to a folder, or not set. */
    fun settingsFlow(): Flow<SettingsEvent> = commonBase.observeDirectory()

    /** Stores [path] as the machine folder, creating the folder when it is missing. */
    suspend fun setMachineFolder(path: String) = commonBase.setProductionDirectory(path)
}
