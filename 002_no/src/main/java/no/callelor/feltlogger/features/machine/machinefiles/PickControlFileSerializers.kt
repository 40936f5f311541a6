/*
 * Exposes the generated kotlinx serializer for the PickControlFile argument case.
 */
package no.callelor.feltlogger.features.machine.machinefiles

import kotlinx.serialization.KSerializer

object PickControlFileSerializers {
    public fun serializer(): KSerializer<MachineFilesArguments.PickControlFile> {
        return MachineFilesArguments.PickControlFile.serializer()
    }
}
