/*
 * Declares a subclass of w with CommonService, the same type LibraryCommonBindingProvider uses.
 */
package no.callelor.feltlogger.di

import no.callelor.library.core.common.service.CommonService
import org.c.b.w

class LibraryCommonProvider: w<CommonService>()
