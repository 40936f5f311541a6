/*
 * Declares a subclass of w that takes TertiaryFieldRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feature.settings.edit.fields.tertiary.TertiaryFieldRepository
import org.c.b.w

class TertiaryFieldRepositoryBindingProvider : w<TertiaryFieldRepository>()
