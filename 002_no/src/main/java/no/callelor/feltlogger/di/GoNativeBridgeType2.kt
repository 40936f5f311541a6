/*
 * A second class over GoNativeBridge, distinct from GoNativeBridgeType with the same argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.go.init.GoNativeBridge
import org.c.b.w as TypeReference

class GoNativeBridgeType2 : TypeReference<GoNativeBridge>()
