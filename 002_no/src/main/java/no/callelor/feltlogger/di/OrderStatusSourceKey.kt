/*
 * A subclass of w typed to OrderStatusSource, with no body of its own.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.skogdata.job.OrderStatusSource
import org.c.b.w

class OrderStatusSourceKey : w<OrderStatusSource>()
