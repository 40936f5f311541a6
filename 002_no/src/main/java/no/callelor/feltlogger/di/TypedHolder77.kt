/*
 * Concrete subclass of w fixing AttachmentFileStore as type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.files.AttachmentFileStore
import org.c.b.w

class TypedHolder77 : w<AttachmentFileStore>()
