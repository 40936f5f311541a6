/*
 * Type argument is AttachmentUploader, imported here under the alias AttachmentSyncCache.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.domain.data.attachment.remote.AttachmentUploader as AttachmentSyncCache
import org.c.b.w

class TypedHolder83 : w<AttachmentSyncCache>()
