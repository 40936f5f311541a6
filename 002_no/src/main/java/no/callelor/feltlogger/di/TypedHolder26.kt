/*
 * Names a w subclass fixing DataSourceRegistry, as TypedHolder12 does.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.registry.DataSourceRegistry
import org.c.b.w

class TypedHolder26 : w<DataSourceRegistry>()
