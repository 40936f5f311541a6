/*
 * Intent holding an ssid, job and file path, all private, for adding a file to an attachment.
 */
package no.callelor.feltlogger.features.machine.machinefiles.presentation

import no.callelor.feltlogger.datasources.files.JobMinimal

data class AddToAttachment(
    private val ssid: String,
    private val jobMinimal: JobMinimal,
    private val filePath: String,
) : MachineFilesIntent()
