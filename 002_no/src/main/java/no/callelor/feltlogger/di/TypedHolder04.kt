/*
 * Concrete subclass of w bound to AuthSession as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.session.AuthSession
import org.c.b.w

class TypedHolder04 : w<AuthSession>()
