/*
 * Concrete w subclass bound to UploadDataSource as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.upload.UploadDataSource
import org.c.b.w

class TypedHolder55 : w<UploadDataSource>()
