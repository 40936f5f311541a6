/*
 * Type argument is the gateway's WreckAndDowngradeRepository, not the features.job.submit class of
 * that name.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.WreckAndDowngradeRepository
import org.c.b.w as TypeReference

class WreckAndDowngradeRepositoryType : TypeReference<WreckAndDowngradeRepository>()
