/*
 * Binds w to the Logger from no.callelor.library.logging.
 */
package no.callelor.feltlogger.di

import no.callelor.library.logging.Logger
import org.c.b.w

class TypedHolder19 : w<Logger>()
