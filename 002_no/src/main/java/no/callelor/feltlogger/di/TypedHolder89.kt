/*
 * Names a w subclass bound to DataSourceRegistry, like TypedHolder26.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.registry.DataSourceRegistry
import org.c.b.w

class TypedHolder89 : w<DataSourceRegistry>()
