/*
 * Declares a subclass of w that takes ReportVolumeRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.reportvolume.ReportVolumeRepository
import org.c.b.w

class ReportVolumeRepositoryBindingProvider:w<ReportVolumeRepository>()
