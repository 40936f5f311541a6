/*
 * Names a concrete subclass of w whose argument is GoNativeBridge.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.go.init.GoNativeBridge
import org.c.b.w

class TypedHolder64 : w<GoNativeBridge>()
