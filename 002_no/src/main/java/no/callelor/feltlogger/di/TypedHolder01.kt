/*
 * Names a concrete subclass of w, fixing its type argument to DataSource.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.source.DataSource
import org.c.b.w

class TypedHolder01 : w<DataSource>()
