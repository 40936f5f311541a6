/*
 * Concrete subclass of w whose type argument is ResetAction.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.flow.ResetAction
import org.c.b.w

class TypedHolder31 : w<ResetAction>()
