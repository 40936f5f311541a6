/*
 * Declares a subclass of w with UserRepository, as UserRepositoryProvider also does.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.skogdata.auth.UserRepository
import org.c.b.w

class UserRepositoryBindingProvider : w<UserRepository>()
