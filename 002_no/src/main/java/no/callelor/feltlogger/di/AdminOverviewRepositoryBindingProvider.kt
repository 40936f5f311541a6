/*
 * Declares a subclass of w that takes AdminOverviewRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.adminsetting.overview.AdminOverviewRepository
import org.c.b.w

class AdminOverviewRepositoryBindingProvider : w<AdminOverviewRepository>()
