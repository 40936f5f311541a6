/*
 * Builds the body of the settings screen for one selected category: a title header, then one
 * composable for each item, chosen by the item's model type. The callbacks passed to rows, blocks,
 * screen settings and card groups all go to the single onAction lambda, so the caller handles user
 * intents in one place. The only layout choice driven by state is the width check on
 * screenDimensions, which places a pair of items either in two columns or stacked. The header
 * reads only category.title and category.primaryAction.
 */
package no.callelor.feltlogger.features.settings.settings.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.DpSize as ScreenDimensions
import no.callelor.core.ui.common.components.settings.rows.SettingsButtonRow
import no.callelor.feltlogger.features.settings.settings.model.ScreenSetting
import no.callelor.feltlogger.features.settings.settings.model.SettingBlock
import no.callelor.feltlogger.features.settings.settings.model.SettingCard
import no.callelor.feltlogger.features.settings.settings.model.SettingCardGroup
import no.callelor.feltlogger.features.settings.settings.items.SettingCategory
import no.callelor.feltlogger.features.settings.settings.model.SettingRow
import no.callelor.feltlogger.features.settings.settings.model.SettingRowPair
import no.callelor.feltlogger.features.settings.settings.items.SettingsAction
import no.callelor.feltlogger.features.settings.settings.ui.components.screenSettings

/**
 * Renders the settings of a category.
 *
 * A header is shown first, then each item is routed to the composable for its type.
 * A pair of items is shown side by side when the screen is wider than 500dp,
 * and stacked otherwise.
 */
@Composable
fun SettingsContent(
    modifier: Modifier,
    activeCategory: SettingCategory,
    screenDimensions: ScreenDimensions,
    onAction: (SettingsAction) -> Unit
) {
    // The column adds 16dp below the whole list, on top of the 16dp that most items carry below
    // themselves.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
    ) {
        // Show header with optional action button
        SectionHeader(category = activeCategory, onAction = onAction)
        // Items are emitted in list order, and the branch is picked by the item's runtime type.
        activeCategory.items.forEach { item ->
            when (item) {
                is SettingRow -> {
                    SettingsItem(
                        modifier = Modifier.padding(bottom = 16.dp),
                        settingsItem = item,
                        onAction = onAction
                    )
                }

                is SettingBlock -> {
                    // No modifier is passed here, so any spacing around a block is left to
                    // SettingBlockView.
                    SettingBlockView(item, onAction)
                }

                is SettingRowPair -> {
                    // The comparison is strict: at 600dp wide the pair sits side by side, but at
                    // exactly 500dp it is stacked.
                    if (screenDimensions.width > 500.dp) {
                        // Only the Row carries the bottom padding in this branch, so the pair
                        // takes the same vertical spacing as a single row.
                        Row(
                            modifier = Modifier.padding(bottom = 16.dp)
                        ) {
                            // Each half gets weight(1f), so the two items split the row width
                            // equally. The 8dp end padding here and the 8dp start padding on the
                            // second item leave a 16dp gap between them.
                            SettingsItem(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(end = 8.dp),
                                settingsItem = item.first,
                                onAction = onAction
                            )
                            SettingsItem(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = 8.dp),
                                settingsItem = item.second,
                                onAction = onAction
                            )
                        }
                    } else {
                        // In the stacked case each item gets its own 16dp bottom padding, so it
                        // looks the same as two separate SettingRow entries.
                        SettingsItem(
                            modifier = Modifier.padding(bottom = 16.dp),
                            settingsItem = item.first,
                            onAction = onAction
                        )
                        SettingsItem(
                            modifier = Modifier.padding(bottom = 16.dp),
                            settingsItem = item.second,
                            onAction = onAction
                        )
                    }
                }


                is ScreenSetting -> {
                    // The call uses the same modifier, item and onAction shape as the row branch.
                    screenSettings(
                        modifier = Modifier.padding(bottom = 16.dp),
                        settingsItem = item,
                        onAction = onAction
                    )
                }

                is SettingCard -> {
                    // No onAction is passed, so a card cannot report actions through this
                    // callback.
                    SettingsItemCard(
                        modifier = Modifier.padding(bottom = 16.dp),
                        settingsItems = item
                    )
                }

                is SettingCardGroup -> {
                    // A card group does receive onAction, unlike a single SettingCard.
                    SettingsItemCards(
                        modifier = Modifier.padding(bottom = 16.dp),
                        settingsItems = item,
                        onAction = onAction
                    )
                }
            }
        }
    }
}

/**
 * Renders a section header with optional action button.
 *
 * The action is rendered as an icon button at the end of the header.
 */
@Composable
private fun SectionHeader(
    category: SettingCategory,
    onAction: (SettingsAction) -> Unit
) {
    // A title that is empty hides the whole header, including the action button, even when
    // primaryAction is set.
    if (category.title.isNotEmpty()) {
        // The Box lets the title and the button overlap. The title fills the width but reserves
        // 64dp at the end when an action exists, so the text does not run under the button.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 56.dp)
        ) {
            // Title text
            Text(
                text = category.title,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxWidth()
                    .padding(end = if (category.primaryAction != null) 64.dp else 0.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge
            )

            // Render action button if present
            category.primaryAction?.let { action ->
                IconButton(
                    onClick = { onAction(action) },
                    modifier = Modifier.align(Alignment.CenterEnd)
                ) {
                    // The icon and its description are always "Add", whatever action is attached.
                    Icon(Icons.Filled.Add, contentDescription = "Add")
                }
            }
        }
    }
}

/**
 * Renders a settings row with its optional primary and secondary actions.
 */
@Composable
private fun SettingsItem(
    modifier: Modifier = Modifier,
    settingsItem: SettingRow,
    onAction: (SettingsAction) -> Unit
) {
    // showSecondaryButton is always true. Each button lambda is built only when the matching
    // button is non-null, and null is passed otherwise. The lambda captures the button value, so a
    // click sends that exact action to onAction.
    SettingsButtonRow(
        modifier = modifier,
        title = settingsItem.title,
        showSecondaryButton = true,
        primaryButtonAction = if (settingsItem.primaryButton != null) {
            { onAction(settingsItem.primaryButton) }
        } else null,
        secondaryButtonAction = if (settingsItem.secondaryButton != null) {
            { onAction(settingsItem.secondaryButton) }
        } else null,

        )
}
