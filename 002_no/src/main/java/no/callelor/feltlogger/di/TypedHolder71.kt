/*
 * Concrete w subclass bound to GoInitializer, matching TypedHolder10.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.go.init.GoInitializer
import org.c.b.w

class TypedHolder71 : w<GoInitializer>()
