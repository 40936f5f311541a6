/*
 * Declares a subclass of w that takes PickupLocationDataSource as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.skogdata.pickup.PickupLocationDataSource
import org.c.b.w

class PickupLocationDataSourceBindingProvider : w<PickupLocationDataSource>()
