/*
 * Binds w to PathProvider from this package, like TypedHolder14.
 */
package no.callelor.feltlogger.di

import org.c.b.w

class TypedHolder27 : w<PathProvider>()
