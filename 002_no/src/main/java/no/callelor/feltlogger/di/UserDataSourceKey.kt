/*
 * A subclass of w typed to UserDataSource, with no body of its own.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.auth.UserDataSource
import org.c.b.w

class UserDataSourceKey : w<UserDataSource>()
