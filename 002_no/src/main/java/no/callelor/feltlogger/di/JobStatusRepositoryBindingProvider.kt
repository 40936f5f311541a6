/*
 * Declares a subclass of w that takes JobStatusRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.status.JobStatusRepository
import org.c.b.w

class JobStatusRepositoryBindingProvider:w<JobStatusRepository>()
