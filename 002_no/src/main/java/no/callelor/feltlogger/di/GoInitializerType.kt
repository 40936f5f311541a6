/*
 * Empty TypeReference subclass fixing its superclass type argument to GoInitializer.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.go.init.GoInitializer
import org.c.b.w as TypeReference

class GoInitializerType : TypeReference<GoInitializer>()
