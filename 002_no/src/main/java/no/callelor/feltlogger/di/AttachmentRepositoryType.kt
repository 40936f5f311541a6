/*
 * Subclasses TypeReference over AttachmentRepository, so the generic superclass records that type.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.AttachmentRepository
import org.c.b.w as TypeReference

class AttachmentRepositoryType : TypeReference<AttachmentRepository>()
