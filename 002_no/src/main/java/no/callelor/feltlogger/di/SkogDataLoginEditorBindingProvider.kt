/*
 * Declares a subclass of w that takes SkogDataLoginEditor as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.adminsetting.edit.login.SkogDataLoginEditor
import org.c.b.w

class SkogDataLoginEditorBindingProvider : w<SkogDataLoginEditor>()
