/*
 * Declares a subclass of w that takes PrimaryFieldRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feature.settings.edit.fields.primary.PrimaryFieldRepository
import org.c.b.w

class PrimaryFieldRepositoryBindingProvider : w<PrimaryFieldRepository>()
