/*
 * Concrete w subclass whose fixed type argument is MainViewModel.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.app.MainViewModel
import org.c.b.w

class TypedHolder53 : w<MainViewModel>()
