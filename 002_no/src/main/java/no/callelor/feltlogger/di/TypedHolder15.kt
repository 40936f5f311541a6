/*
 * Another named w subclass fixing DataSource, as TypedHolder01 does.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.source.DataSource
import org.c.b.w

class TypedHolder15 : w<DataSource>()
