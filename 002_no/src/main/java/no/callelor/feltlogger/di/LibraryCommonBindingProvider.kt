/*
 * Declares a subclass of w with CommonService, as LibraryCommonProvider also does.
 */
package no.callelor.feltlogger.di

import no.callelor.library.core.common.service.CommonService
import org.c.b.w

class LibraryCommonBindingProvider : w<CommonService>()
