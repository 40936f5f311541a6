/*
 * Empty TypeReference subclass over common.model.toast's ToastService type.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.toast.ToastService
import org.c.b.w as TypeReference

class ToastServiceType : TypeReference<ToastService>()
