/*
 * Declares a subclass of w that takes OrderFlows as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.geo.dto.OrderFlows
import org.c.b.w

class OrderFlowsBindingProvider:w<OrderFlows>()
