/*
 * Declares a subclass of w that takes CredentialRemover as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.cleanup.CredentialRemover
import org.c.b.w

class CredentialRemoverBindingProvider:w<CredentialRemover>()
