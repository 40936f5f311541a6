/*
 * Names a w subclass typed with SkogdataJobDataSource, like TypedHolder13.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobDataSource
import org.c.b.w

class TypedHolder48 : w<SkogdataJobDataSource>()
