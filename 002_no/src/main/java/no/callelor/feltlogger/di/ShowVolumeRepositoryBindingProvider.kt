/*
 * Declares a subclass of w that takes ShowVolumeRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.report.ShowVolumeRepository
import org.c.b.w

class ShowVolumeRepositoryBindingProvider:w<ShowVolumeRepository>()
