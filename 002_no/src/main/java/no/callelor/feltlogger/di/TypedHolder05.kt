/*
 * Names a w subclass with ToastService fixed as type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.toast.ToastService
import org.c.b.w

class TypedHolder05 : w<ToastService>()
