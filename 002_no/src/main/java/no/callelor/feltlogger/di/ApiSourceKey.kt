package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.api.ApiSource
import org.c.b.w

/**
 * Type key under which the api module binds the API source.
 */
class ApiSourceKey : w<ApiSource>()
