/*
 * Concrete w subclass whose fixed type argument is UserDataSource.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.auth.UserDataSource
import org.c.b.w

class TypedHolder67 : w<UserDataSource>()
