/*
 * Declares a subclass of w that takes NoGoZonesSnoozeAlertRepository as its only type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.map.nogozonessnoozealert.NoGoZonesSnoozeAlertRepository
import org.c.b.w

class NoGoZonesSnoozeAlertRepositoryBindingProvider : w<NoGoZonesSnoozeAlertRepository>()
