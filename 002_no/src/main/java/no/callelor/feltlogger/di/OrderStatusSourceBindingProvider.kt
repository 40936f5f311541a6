/*
 * Declares a subclass of w that takes OrderStatusSource as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.skogdata.job.OrderStatusSource
import org.c.b.w

class OrderStatusSourceBindingProvider : w<OrderStatusSource>()
