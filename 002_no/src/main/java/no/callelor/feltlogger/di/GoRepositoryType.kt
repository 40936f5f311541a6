/*
 * Empty TypeReference subclass fixing the type argument to GoRepository.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.GoRepository
import org.c.b.w as TypeReference

class GoRepositoryType : TypeReference<GoRepository>()
