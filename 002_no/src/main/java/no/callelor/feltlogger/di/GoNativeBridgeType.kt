/*
 * Subclasses TypeReference over GoNativeBridge, keeping that type in the superclass signature.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.go.init.GoNativeBridge
import org.c.b.w as TypeReference

class GoNativeBridgeType : TypeReference<GoNativeBridge>()
