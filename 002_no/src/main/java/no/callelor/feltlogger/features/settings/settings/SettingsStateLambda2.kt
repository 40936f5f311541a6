/*
 * Combines a control file, a manual-install flag, the update status and a launcher update into one
 * PlatformSettingsDto. The repository's loader builds the settings, display items and status
 * parts.
 */
package no.callelor.feltlogger.features.settings.settings

import no.callelor.feltlogger.datasources.LauncherUpdate
import no.callelor.feltlogger.datasources.UpdateStatus
import no.callelor.library.machine.MachineRole
import no.callelor.library.config.machine.MachineSettings as ControlFile

private class SettingsStateLambda2(private val repository: SettingsRepository) : suspend (ControlFile, Boolean, UpdateStatus, LauncherUpdate) -> PlatformSettingsDto {
    /**
     * The forwarder flag is true only when the machine role is Forwarder. The loader calls run
     * left to right, in argument order.
     */
    override suspend operator fun invoke(controlFile: ControlFile, requestedManualInstallSource: Boolean, updateStatus: UpdateStatus, launcherUpdate: LauncherUpdate): PlatformSettingsDto = PlatformSettingsDto(repository.loader.loadSettings(controlFile, requestedManualInstallSource, updateStatus), repository.loader.loadDisplayItems(controlFile), controlFile.machineRole==MachineRole.Forwarder, repository.loader.loadStatus(launcherUpdate))

}
