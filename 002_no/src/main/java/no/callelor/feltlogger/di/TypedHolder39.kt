/*
 * Concrete subclass of w fixing ByteSizeFormatter, like TypedHolder23.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.pickup.ByteSizeFormatter
import org.c.b.w

class TypedHolder39 : w<ByteSizeFormatter>()
