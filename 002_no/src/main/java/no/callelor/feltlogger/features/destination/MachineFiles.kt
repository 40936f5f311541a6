package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.machine.machinefiles.MachineFilesArguments
import no.callelor.feltlogger.features.machine.machinefiles.MachineFilesNavigationScreen

/**
 * The machine's file list, in the mode typesBundle names: the parsed production files, or a pick
 * of a volume file, a control file or files to copy to the job's attachments.
 */
data class MachineFiles(val typesBundle: MachineFilesArguments) :
    ScreenAction(screen = MachineFilesNavigationScreen(typesBundle))
