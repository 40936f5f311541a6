/*
 * Declares a subclass of w that takes PickJobRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.cache.PickJobRepository
import org.c.b.w

class PickJobRepositoryBindingProvider:w<PickJobRepository>()
