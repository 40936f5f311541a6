/*
 * Declares a subclass of w that takes SecondaryFieldRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feature.settings.edit.fields.secondary.SecondaryFieldRepository
import org.c.b.w

class SecondaryFieldRepositoryBindingProvider : w<SecondaryFieldRepository>()
