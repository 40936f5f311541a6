/*
 * Names a concrete subclass of w typed with AppConfig.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.app.AppConfig
import org.c.b.w

class TypedHolder44 : w<AppConfig>()
