/*
 * A subclass of w typed to AuthService, with no body of its own.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.skogdata.auth.AuthService
import org.c.b.w

class AuthServiceKey : w<AuthService>()
