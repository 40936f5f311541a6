/*
 * Concrete subclass of w bound to ToastService, like TypedHolder05.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.toast.ToastService
import org.c.b.w

class TypedHolder11 : w<ToastService>()
