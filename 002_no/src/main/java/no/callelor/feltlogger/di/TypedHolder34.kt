/*
 * Names a w subclass whose type argument is ConveyorUpdateDataSource.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.ConveyorUpdateDataSource
import org.c.b.w

class TypedHolder34 : w<ConveyorUpdateDataSource>()
