/*
 * Names a w subclass fixed to PathProvider from this package.
 */
package no.callelor.feltlogger.di

import org.c.b.w

class TypedHolder30 : w<PathProvider>()
