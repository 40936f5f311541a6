/*
 * Names a concrete subclass of w typed with ByteSizeFormatter.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.pickup.ByteSizeFormatter
import org.c.b.w

class TypedHolder23 : w<ByteSizeFormatter>()
