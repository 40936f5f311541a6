/*
 * Declares a subclass of w that takes KeyFiguresDetailViewModel as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.keyfiguresdetail.KeyFiguresDetailViewModel
import org.c.b.w

class KeyFiguresDetailBindingProvider : w<KeyFiguresDetailViewModel>()
