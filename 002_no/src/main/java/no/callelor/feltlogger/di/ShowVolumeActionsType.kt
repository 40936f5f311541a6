/*
 * Declares a TypeReference subclass whose type argument is ShowVolumeActionsKt from
 * features.job.report.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.report.ShowVolumeActionsKt
import org.c.b.w as TypeReference

class ShowVolumeActionsType : TypeReference<ShowVolumeActionsKt>()
