/*
 * Concrete w subclass fixing AppScope as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.events.AppScope
import org.c.b.w

class TypedHolder65 : w<AppScope>()
