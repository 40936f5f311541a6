/*
 * Declares a subclass of w that takes AppScope as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.events.AppScope
import org.c.b.w

class AppScopeBindingProvider : w<AppScope>()
