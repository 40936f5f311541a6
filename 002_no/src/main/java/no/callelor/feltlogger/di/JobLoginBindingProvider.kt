/*
 * Declares a subclass of w that takes SkogDataLoginRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.login.SkogDataLoginRepository
import org.c.b.w

class JobLoginBindingProvider : w<SkogDataLoginRepository>()
