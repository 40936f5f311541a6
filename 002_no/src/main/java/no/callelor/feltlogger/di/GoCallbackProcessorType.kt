/*
 * Declares a TypeReference subclass whose type argument is GoCallbackProcessor.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.go.init.GoCallbackProcessor
import org.c.b.w as TypeReference

class GoCallbackProcessorType : TypeReference<GoCallbackProcessor>()
