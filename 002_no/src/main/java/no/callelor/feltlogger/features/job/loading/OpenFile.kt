/*
 * Intent to open a local file through its OpenLocalFile destination.
 */
package no.callelor.feltlogger.features.job.loading

import no.callelor.feltlogger.features.destination.OpenLocalFile

data class OpenFile(val destination: OpenLocalFile) : AttachmentIntent()
