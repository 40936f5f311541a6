/*
 * Empty TypeReference subclass whose superclass type argument is the gateway's
 * OrganizationClientsDataSource.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.OrganizationClientsDataSource
import org.c.b.w as TypeReference

class OrganizationClientsDataSourceType : TypeReference<OrganizationClientsDataSource>()
