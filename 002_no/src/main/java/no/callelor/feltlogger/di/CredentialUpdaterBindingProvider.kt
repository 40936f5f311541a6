/*
 * Declares a subclass of w that takes CredentialUpdater as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.credentials.CredentialUpdater
import org.c.b.w

class CredentialUpdaterBindingProvider:w<CredentialUpdater>()
