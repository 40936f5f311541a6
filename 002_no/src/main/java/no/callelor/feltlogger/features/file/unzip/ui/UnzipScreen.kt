/*
 * Renders the zip-content screen: it reads the current UnzipState from the view model and turns
 * every user event into an UnzipAction passed back through viewModel.dispatch. Back presses send
 * LaunchIntent(FinishPage); Loading shows a progress indicator; Unzipped shows an optional GeoZip
 * button followed by one clickable row per File. This function keeps no state besides the
 * remembered scroll position, so what each tap does is fixed by the actions stored in the state it
 * receives.
 */
package no.callelor.feltlogger.features.file.unzip.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import appresources.GeoZipIcon
import resources.Res
import appresources.ZipContent

import no.callelor.ui.compose.common.state.collectState as collectAsStateWithLifecycle
import no.callelor.ui.compose.components.feedback.messages.LoadingIndicator as IndeterminateCircProgress
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold as ScaffoldedContent
import no.callelor.feltlogger.features.file.unzip.ZipFileViewModel as UnzipViewModel
import no.callelor.feltlogger.features.file.unzip.state.LaunchIntent
import no.callelor.feltlogger.features.file.unzip.state.Loading
import no.callelor.feltlogger.features.file.unzip.state.UnzipAction
import no.callelor.feltlogger.features.file.unzip.state.Unzipped
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.feltlogger.ui.icons.servicemapping.serviceIcon

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import uiresources.ShowOSM
import resources.Res as UiRes

@Composable
fun UnzipContent(viewModel: UnzipViewModel) {
    // A local val, so the when below can smart-cast it to Unzipped and read its fields.
    val state = viewModel.state.collectAsStateWithLifecycle().value

    // Single funnel for every event on this screen, including back.
    val dispatch: (UnzipAction) -> Unit = {
        viewModel.dispatch(it)
    }

    // Back is sent as an action rather than handled here, so leaving the screen goes through the
    // same dispatch path.
    ScaffoldedContent(
        title = stringResource(Res.string.ZipContent),
        modifier = Modifier
            .sizeIn(
                minHeight = 10.dp
            ),
        onBack = { dispatch(LaunchIntent(FinishPage)) },
    ) {

        // Padding comes after verticalScroll, so the 16dp bottom gap sits inside the scrolled
        // content, after the last row.
        Column(
            modifier = Modifier
                .verticalScroll(
                    state = rememberScrollState(),
                )
                .fillMaxWidth()
                .padding(
                    bottom = 16.dp
                )
        ) {

            when (state) {
                Loading -> {
                    // A fixed 200dp height reserves space in the scrolling column, whose height
                    // constraint is unbounded.
                    IndeterminateCircProgress(
                        modifier = Modifier
                            .height(200.dp),
                    )
                }

                is Unzipped -> {
                    // The button appears only when the state carries an OpenPath; the null check
                    // smart-casts it for the onClick.
                    if (state.openGeoZipIntent != null) {
                        // Padding chains add up: 16dp on both sides, 0dp above and 8dp below,
                        // separating it from the first row.
                        Button(
                            onClick = { dispatch(state.openGeoZipIntent) },
                            modifier = Modifier
                                .padding(
                                    horizontal = 16.dp
                                )
                                .padding(
                                    top = 0.dp,
                                    bottom = 8.dp
                                ),
                            content = {
                                Icon(
                                    painter = painterResource(Res.drawable.GeoZipIcon),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(
                                            end = 8.dp
                                        ),
                                )
                                Text(stringResource(UiRes.string.ShowOSM))
                            },
                        )
                    }
                    // Rows follow list order; an empty list leaves only the optional button on
                    // screen.
                    state.files.forEach { file ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // Dispatches the action stored on the File itself, so what a
                                    // tap does is decided when the state is built, not here.
                                    dispatch(file.intent)
                                },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Padding is applied before size, so the glyph is 22dp with 16dp above
                            // and below, making each row 54dp tall; the text's smaller 4dp padding
                            // is centred within that.
                            Icon(
                                painter = painterResource(file.name.serviceIcon()),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(
                                        start = 16.dp,
                                        top = 16.dp,
                                        bottom = 16.dp
                                    )
                                    .size(
                                        22.dp
                                    ),
                                tint = MaterialTheme.colorScheme.onSurface,
                            )
                            // The icon has no end padding, so this 16dp start padding is the whole
                            // gap between icon and name.
                            Text(
                                text = file.name,
                                modifier = Modifier
                                    .padding(
                                        start = 16.dp,
                                        top = 4.dp,
                                        end = 16.dp,
                                        bottom = 4.dp
                                    ),
                            )
                        }
                    }
                }

            }
        }
    }
}
