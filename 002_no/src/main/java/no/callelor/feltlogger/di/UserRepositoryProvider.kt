/*
 * Declares a subclass of w with UserRepository, the same type UserRepositoryBindingProvider uses.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.skogdata.auth.UserRepository
import org.c.b.w

class UserRepositoryProvider : w<UserRepository>()
