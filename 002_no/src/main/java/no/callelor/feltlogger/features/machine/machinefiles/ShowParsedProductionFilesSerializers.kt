/*
 * Exposes the generated kotlinx serializer for the ShowParsedProductionFiles argument case through
 * an object.
 */
package no.callelor.feltlogger.features.machine.machinefiles

import kotlinx.serialization.KSerializer

object ShowParsedProductionFilesSerializers {
    public fun serializer(): KSerializer<MachineFilesArguments.ShowParsedProductionFiles> {
        return MachineFilesArguments.ShowParsedProductionFiles.serializer()
    }
}
