/*
 * Declares a subclass of w that takes SkogDataAttachmentRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.deviation.SkogDataAttachmentRepository
import org.c.b.w

class SkogDataAttachmentRepositoryBindingProvider : w<SkogDataAttachmentRepository>()
