/*
 * Names a concrete subclass of w typed with JobAttachmentsViewModel.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.attachment.JobAttachmentsViewModel
import org.c.b.w

class TypedHolder52 : w<JobAttachmentsViewModel>()
