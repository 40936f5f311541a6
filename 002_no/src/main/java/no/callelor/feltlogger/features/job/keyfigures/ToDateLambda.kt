package no.callelor.feltlogger.features.job.keyfigures

import java.util.Date
import kotlin.math.roundToLong
import no.callelor.feltlogger.keyfigures.KeyFiguresViewModel

// The update time is given in seconds.
internal inline fun toDateLambda(viewModel: KeyFiguresViewModel): Date = Date((viewModel.updated.toDouble() * 1000.0).roundToLong())
