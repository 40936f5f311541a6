/*
 * Declares a subclass of w that takes KeyFiguresRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.keyfigures.KeyFiguresRepository
import org.c.b.w

class KeyFiguresRepositoryBindingProvider : w<KeyFiguresRepository>()
