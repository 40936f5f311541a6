/*
 * Names a concrete subclass of w typed with DeviceDataSource.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.DeviceDataSource
import org.c.b.w

class TypedHolder09 : w<DeviceDataSource>()
