package no.callelor.feltlogger.features.job.ui4

import no.callelor.common.model.ScreenModel
import no.callelor.common.model.data
import no.callelor.design.compose.components.card.InfoCardData
import no.callelor.design.ui.components.buttons.SegmentedButton
import no.callelor.feltlogger.features.job.screen.model.JobContent
import no.callelor.feltlogger.features.job.screen.model.JobScreenAction
import no.callelor.feltlogger.features.job.submit.JobViewModel

// The compiled screen in JobScreen.kt reads the state and sends its actions by these names.

internal fun JobViewModel.onAction(action: JobScreenAction) = onIntent(action)

/** The data the content shows; the content is composed only once the state has data. */
internal val ScreenModel.content: Any? get() = data

/** The data when the state has it, for the toolbar, which shows in every state. */
internal val ScreenModel.sideContent: Any? get() = dataOrNull

internal val JobContent.options: List<SegmentedButton> get() = segmentedButtons

internal val JobContent.items: List<InfoCardData> get() = dataTables
