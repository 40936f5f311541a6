/*
 * Concrete subclass of w with DataSource as type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.source.DataSource
import org.c.b.w

class TypedHolder20 : w<DataSource>()
