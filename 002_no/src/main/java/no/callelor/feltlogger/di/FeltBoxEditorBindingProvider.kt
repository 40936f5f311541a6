/*
 * Declares a subclass of w that takes FeltBoxEditor as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.adminsetting.edit.flow.FeltBoxEditor
import org.c.b.w

class FeltBoxEditorBindingProvider : w<FeltBoxEditor>()
