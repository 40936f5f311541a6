/*
 * Declares a subclass of w that takes GoNativeBridge as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.go.init.GoNativeBridge
import org.c.b.w

class GoNativeBridgeBindingProvider : w<GoNativeBridge>()
