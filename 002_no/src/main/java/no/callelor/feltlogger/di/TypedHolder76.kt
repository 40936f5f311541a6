/*
 * Names a concrete w subclass whose type argument is AuthSession.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.session.AuthSession
import org.c.b.w

class TypedHolder76 : w<AuthSession>()
