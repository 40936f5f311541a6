/*
 * Declares a subclass of w that takes OrderRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.controlfile.OrderRepository
import org.c.b.w

class OrderRepositoryBindingProvider : w<OrderRepository>()
