/*
 * Declares a subclass of w that takes BaseService as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.library.core.common.service.base.BaseService
import org.c.b.w

class BaseServiceBindingProvider : w<BaseService>()
