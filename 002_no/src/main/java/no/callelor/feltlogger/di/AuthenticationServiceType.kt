/*
 * Empty TypeReference subclass that fixes the type argument to AuthenticationService.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.AuthenticationService
import org.c.b.w as TypeReference

class AuthenticationServiceType : TypeReference<AuthenticationService>()
