/*
 * Concrete w subclass bound to the DateFormatter type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.library.feature.common.format.DateFormatter
import org.c.b.w

class TypedHolder22 : w<DateFormatter>()
