/*
 * Binds w to PathProvider, which needs no import here.
 */
package no.callelor.feltlogger.di

import org.c.b.w

class TypedHolder14 : w<PathProvider>()
