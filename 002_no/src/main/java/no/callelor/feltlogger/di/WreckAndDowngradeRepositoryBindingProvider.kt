/*
 * Declares a subclass of w that takes WreckAndDowngradeRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.submit.WreckAndDowngradeRepository
import org.c.b.w

class WreckAndDowngradeRepositoryBindingProvider:w<WreckAndDowngradeRepository>()
