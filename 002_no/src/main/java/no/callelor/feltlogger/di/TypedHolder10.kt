/*
 * Concrete w subclass whose fixed type argument is GoInitializer.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.go.init.GoInitializer
import org.c.b.w

class TypedHolder10 : w<GoInitializer>()
