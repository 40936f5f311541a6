/*
 * Declares a subclass of w that takes SkogdataJobSource2 as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import org.c.b.w

class SkogdataJobSource2BindingProvider : w<SkogdataJobSource2>()
