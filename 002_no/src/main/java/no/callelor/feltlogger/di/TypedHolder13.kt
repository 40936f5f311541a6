/*
 * Concrete w subclass whose type argument is SkogdataJobDataSource.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobDataSource
import org.c.b.w

class TypedHolder13 : w<SkogdataJobDataSource>()
