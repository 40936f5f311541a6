/*
 * Exposes the generated kotlinx serializer for the CopyProductionFilesToAttachment argument case
 * through a plain object function.
 */
package no.callelor.feltlogger.features.machine.machinefiles

import kotlinx.serialization.KSerializer

object CopyProductionFilesToAttachmentSerializers {
    public fun serializer(): KSerializer<MachineFilesArguments.CopyProductionFilesToAttachment> {
        return MachineFilesArguments.CopyProductionFilesToAttachment.serializer()
    }
}
