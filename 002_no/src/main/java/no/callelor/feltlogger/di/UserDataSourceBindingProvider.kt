/*
 * Declares a subclass of w that takes UserDataSource as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.auth.UserDataSource
import org.c.b.w

class UserDataSourceBindingProvider : w<UserDataSource>()
