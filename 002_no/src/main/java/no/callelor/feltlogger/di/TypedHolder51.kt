/*
 * Concrete w subclass fixing DateFormatter, matching TypedHolder22.
 */
package no.callelor.feltlogger.di

import no.callelor.library.feature.common.format.DateFormatter
import org.c.b.w

class TypedHolder51 : w<DateFormatter>()
