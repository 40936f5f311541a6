/*
 * Concrete subclass of w fixing ZipDataSource as type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.files.ZipDataSource
import org.c.b.w

class TypedHolder88 : w<ZipDataSource>()
