/*
 * Subclasses TypeReference with CallbackFlow as the type argument kept in its superclass
 * signature.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import org.c.b.w as TypeReference

class CallbackFlowType : TypeReference<CallbackFlow>()
