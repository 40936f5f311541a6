/*
 * Names a subclass of w bound to ConveyorUpdateDataSource again.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.ConveyorUpdateDataSource
import org.c.b.w

class TypedHolder50 : w<ConveyorUpdateDataSource>()
