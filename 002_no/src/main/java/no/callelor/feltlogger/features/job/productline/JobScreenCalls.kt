package no.callelor.feltlogger.features.job.productline

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import no.callelor.common.model.BoxSettings
import no.callelor.common.model.ModelResult
import no.callelor.results.DataTableUiModel
import no.callelor.results.TableScaling
import no.callelor.ui.compose.common.dimens.Dimens
import no.callelor.ui.compose.components.table.DataTableKt
import no.callelor.ui.core.compose.components.screen.ActionButtonKt
import no.callelor.ui.core.compose.components.state.ResultContentKt

/*
 * The names JobScreen.kt's compiled code calls the shared screen parts by (ScreenScaffold.render,
 * ResultContent.render, DataTableView.render, AppTheme.spacing()): each hands its arguments on
 * unchanged.
 */

@Suppress("LongParameterList")
internal fun ActionButtonKt.render(
    modifier: Modifier?, title: String?, subtitle: String?, onBack: (() -> Unit)?, actions: Any?,
    flag5: Boolean, flag6: Boolean, value7: Any?, value8: Any?, containerColor: Long, color10: Long,
    flag11: Boolean, value12: Any?, content: (BoxScope, Composer, Int) -> Unit,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = ScreenScaffold(
    modifier, title, subtitle, onBack, actions, flag5, flag6, value7, value8, containerColor, color10,
    flag11, value12, content, composer, changed, changed1, defaults,
)

internal fun ResultContentKt.render(
    result: ModelResult<*>, modifier: Modifier?, onError: ((BoxSettings) -> Unit)?, emptyText: String?,
    color: Long, content: (BoxScope, Composer, Int) -> Unit, composer: Composer, changed: Int, defaults: Int,
) = ResultContent(result, modifier, onError, emptyText, color, content, composer, changed, defaults)

internal fun DataTableKt.render(
    modifier: Modifier, table: DataTableUiModel, onRowClick: Function1<*, *>?, scaling: TableScaling?,
    flag: Boolean, value: Any?, composer: Composer, changed: Int, defaults: Int,
) = DataTable(modifier, table, onRowClick, scaling, flag, value, composer, changed, defaults)

/** The screens' spacing as the compiled code reads it: its value in dp. */
internal fun Dimens.spacing(): Float = spacing.value

/** The product lines of the current job; [shouldReload] is the main screen's state. */
@Composable
fun ProductLinesScreen(viewModel: JobViewModel, shouldReload: Boolean) = content(viewModel, shouldReload, currentComposer, 0)
