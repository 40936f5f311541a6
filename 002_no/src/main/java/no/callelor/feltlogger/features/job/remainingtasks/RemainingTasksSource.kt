/*
 * Declares an internal subclass of w, parameterized with MapOperationMode.
 */
package no.callelor.feltlogger.features.job.remainingtasks

import no.callelor.feltlogger.features.map.ui.MapOperationMode
import org.c.b.w

internal class RemainingTasksSource : w<MapOperationMode>()
