/*
 * Concrete w subclass fixing DataSource as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.source.DataSource
import org.c.b.w

class TypedHolder92 : w<DataSource>()
