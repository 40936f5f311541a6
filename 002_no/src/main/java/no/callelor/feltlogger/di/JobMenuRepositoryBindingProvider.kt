/*
 * Declares a subclass of w that takes JobMenuRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.sync.JobMenuRepository
import org.c.b.w

class JobMenuRepositoryBindingProvider:w<JobMenuRepository>()
