/*
 * Its type argument is SkogdataJobSource2; the class adds no members.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import org.c.b.w

class SkogdataJobSourceKey : w<SkogdataJobSource2>()
