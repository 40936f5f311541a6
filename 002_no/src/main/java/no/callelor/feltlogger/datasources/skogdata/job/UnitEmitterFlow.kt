/*
 * Supplies a flow that emits a single Unit, then completes.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun unitEmitterFlow():Flow<Any> =
        flow { emit(Unit) }
