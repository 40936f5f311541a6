/*
 * Declares a subclass of w that takes AuthSession as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.session.AuthSession
import org.c.b.w

class AuthSessionBindingProvider : w<AuthSession>()
