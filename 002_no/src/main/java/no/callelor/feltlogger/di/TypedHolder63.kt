/*
 * Concrete w subclass typed with ConveyorUpdateDataSource, like TypedHolder34.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.ConveyorUpdateDataSource
import org.c.b.w

class TypedHolder63 : w<ConveyorUpdateDataSource>()
