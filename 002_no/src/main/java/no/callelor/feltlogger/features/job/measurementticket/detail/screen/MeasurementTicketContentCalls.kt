package no.callelor.feltlogger.features.job.measurementticket.detail.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import no.callelor.common.model.ModelResult
import no.callelor.design.system.icons.catalog.DesignIcon
import no.callelor.feltlogger.features.job.measurementticket.detail.MeasurementTicketDetailViewModel
import no.callelor.feltlogger.features.job.measurementticket.detail.model.Intent
import no.callelor.feltlogger.features.job.measurementticket.detail.model.MeasurementDetailUiModel
import no.callelor.feltlogger.features.job.measurementticket.detail.model.NameValueIcon
import no.callelor.feltlogger.features.job.measurementticket.detail.model.TableSection
import no.callelor.results.DataTableUiModel
import no.callelor.ui.compose.common.dimens.Dimens
import org.jetbrains.compose.resources.DrawableResource

// The compiled ticket content reads properties through their getters and sends intents through
// onEvent; these are those calls, for the content in MeasurementTicketDetailScreenKt.kt.

/** The ticket content as its navigation screen calls it: in the wide layout sections and items stand side by side. */
@Composable
@JvmName("measurementTicketContentOnCurrentComposer")
fun MeasurementTicketContent(viewModel: MeasurementTicketDetailViewModel, isWide: Boolean) =
    MeasurementTicketContent(viewModel, isWide, currentComposer, 0)

internal fun MeasurementTicketDetailViewModel.uiState() = state

internal fun MeasurementTicketDetailViewModel.onEvent(intent: Intent) = handleIntent(intent)

internal fun ModelResult<*>.title(): String? = title

internal fun ModelResult<*>.subtitle(): String? = subtitle

internal fun ModelResult<*>.data(): Any? = dataOrNull

internal fun MeasurementDetailUiModel.items(): List<NameValueIcon> = info

internal fun MeasurementDetailUiModel.sections(): List<TableSection> = assortmentTable

internal fun NameValueIcon.title(): String = name

internal fun NameValueIcon.value(): String = value

internal fun NameValueIcon.icon(): DesignIcon? = icon

internal fun DesignIcon.resource(): DrawableResource = drawable

internal fun TableSection.title(): String = title

internal fun TableSection.table(): DataTableUiModel = tableUI

internal fun Dimens.pullIndicatorOffset(): Float = pullIndicatorOffset.value
