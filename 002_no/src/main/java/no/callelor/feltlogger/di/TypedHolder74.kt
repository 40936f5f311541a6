/*
 * Names a w subclass bound to AttachmentSync, like TypedHolder40.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.attachment.AttachmentSync
import org.c.b.w

class TypedHolder74 : w<AttachmentSync>()
