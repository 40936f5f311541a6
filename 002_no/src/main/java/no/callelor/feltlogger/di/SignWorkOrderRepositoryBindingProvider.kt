/*
 * Declares a subclass of w that takes SignWorkOrderRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.signing.SignWorkOrderRepository
import org.c.b.w

class SignWorkOrderRepositoryBindingProvider:w<SignWorkOrderRepository>()
