/*
 * A third class over GoInitializer, one of six sharing that type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.go.init.GoInitializer
import org.c.b.w as TypeReference

class GoInitializerType3 : TypeReference<GoInitializer>()
