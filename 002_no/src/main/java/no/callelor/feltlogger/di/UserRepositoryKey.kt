/*
 * A subclass of w typed to UserRepository, with no body of its own.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.skogdata.auth.UserRepository
import org.c.b.w

class UserRepositoryKey : w<UserRepository>()
