/*
 * Declares an internal subclass of w with StatusMessageMapper, visible only within its module.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.status.StatusMessageMapper
import org.c.b.w

internal class StatusMessageMapperBindingProvider:w<StatusMessageMapper>()
