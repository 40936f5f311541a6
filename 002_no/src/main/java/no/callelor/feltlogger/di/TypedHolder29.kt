/*
 * Another concrete subclass of w with PathProvider as argument.
 */
package no.callelor.feltlogger.di

import org.c.b.w

class TypedHolder29 : w<PathProvider>()
