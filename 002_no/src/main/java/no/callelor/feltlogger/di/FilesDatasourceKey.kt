/*
 * Its type argument is AttachmentFileStore; the class adds no members.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.files.AttachmentFileStore
import org.c.b.w

class FilesDatasourceKey : w<AttachmentFileStore>()
