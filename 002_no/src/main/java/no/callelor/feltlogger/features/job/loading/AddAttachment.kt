/*
 * Intent to add an attachment to the job described by jobMinimal.
 */
package no.callelor.feltlogger.features.job.loading

import no.callelor.feltlogger.datasources.files.JobMinimal

data class AddAttachment(val jobMinimal: JobMinimal) : AttachmentIntent()
