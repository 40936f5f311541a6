/*
 * Names a w subclass fixing DataSourceRegistry as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.registry.DataSourceRegistry
import org.c.b.w

class TypedHolder12 : w<DataSourceRegistry>()
