/*
 * Subclasses TypeReference with ContractorDataSource, recording that type in its generic
 * superclass.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.ContractorDataSource
import org.c.b.w as TypeReference

class ContractorDataSourceType : TypeReference<ContractorDataSource>()
