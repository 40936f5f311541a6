/*
 * Concrete w subclass typed with SkogdataJobDataSource, matching TypedHolder48.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobDataSource
import org.c.b.w

class TypedHolder86 : w<SkogdataJobDataSource>()
