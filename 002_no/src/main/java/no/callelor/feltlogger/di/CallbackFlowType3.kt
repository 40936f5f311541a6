/*
 * A third class over CallbackFlow, distinct from CallbackFlowType and CallbackFlowType2.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import org.c.b.w as TypeReference

class CallbackFlowType3 : TypeReference<CallbackFlow>()
