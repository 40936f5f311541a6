/*
 * Concrete w subclass bound to AuthSession, matching TypedHolder04.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.session.AuthSession
import org.c.b.w

class TypedHolder16 : w<AuthSession>()
