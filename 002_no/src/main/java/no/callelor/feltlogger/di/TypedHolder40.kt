/*
 * Names a concrete w subclass typed with AttachmentSync.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.attachment.AttachmentSync
import org.c.b.w

class TypedHolder40 : w<AttachmentSync>()
