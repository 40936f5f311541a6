@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package no.callelor.feltlogger

import no.callelor.common.model.toast.ToastService

import org.kodein.type.TypeReference

/**
 * Token for the Toast service.
 */
internal class ToastServiceToken : TypeReference<ToastService>()
