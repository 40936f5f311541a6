/*
 * Declares a subclass of w that takes AttachmentRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.attachments.AttachmentRepository
import org.c.b.w

class AttachmentRepositoryBindingProvider : w<AttachmentRepository>()
