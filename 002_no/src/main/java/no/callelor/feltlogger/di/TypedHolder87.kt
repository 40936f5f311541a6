/*
 * Names a w subclass whose type argument is AttachmentRepository.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.attachments.AttachmentRepository
import org.c.b.w

class TypedHolder87 : w<AttachmentRepository>()
