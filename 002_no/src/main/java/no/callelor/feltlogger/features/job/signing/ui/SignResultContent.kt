package no.callelor.feltlogger.features.job.signing.ui

import no.callelor.common.model.ModelResult
import no.callelor.common.model.data

/** The sign action shown in the top bar: the loaded one, or none while loading or failed. */
internal val <T> ModelResult<T>.topBarContent: T?
    get() = dataOrNull

/** The loaded sign action; read only inside the content JobLayout shows once it is loaded. */
internal val <T> ModelResult<T>.content: T
    get() = data
