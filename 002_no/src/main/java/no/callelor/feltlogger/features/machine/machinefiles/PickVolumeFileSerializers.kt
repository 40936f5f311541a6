/*
 * Exposes the generated kotlinx serializer for the PickVolumeFile argument case.
 */
package no.callelor.feltlogger.features.machine.machinefiles

import kotlinx.serialization.KSerializer

object PickVolumeFileSerializers {
    public fun serializer(): KSerializer<MachineFilesArguments.PickVolumeFile> {
        return MachineFilesArguments.PickVolumeFile.serializer()
    }
}
