/*
 * Declares a subclass of w that takes JobStateHolder as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.pickup.JobStateHolder
import org.c.b.w

class JobStateHolderBindingProvider: w<JobStateHolder>()
