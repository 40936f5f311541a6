/*
 * Declares a subclass of w that takes ForestFireRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.fetch.ForestFireRepository
import org.c.b.w

class ForestFireRepositoryBindingProvider:w<ForestFireRepository>()
