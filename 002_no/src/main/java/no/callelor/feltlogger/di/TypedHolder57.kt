/*
 * Concrete w subclass fixing ToastService as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.toast.ToastService
import org.c.b.w

class TypedHolder57 : w<ToastService>()
