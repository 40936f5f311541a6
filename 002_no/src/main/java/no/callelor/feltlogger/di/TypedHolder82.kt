/*
 * Names a subclass of w typed with OrderFlows from geo.dto.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.geo.dto.OrderFlows
import org.c.b.w

class TypedHolder82 : w<OrderFlows>()
