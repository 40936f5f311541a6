/*
 * Renders an elevated card holding the shared machine-location row from EmptyStateSingletons. Its
 * container and content colours come from the theme's cardContainerColor and cardContentColor. The
 * caller's modifier sets the card's size and position.
 */
package no.callelor.feltlogger.features.map.forms

import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import unnamed.cardContainerColor
import unnamed.cardContentColor

@Composable
fun renderControls(feature: Modifier) {
    ElevatedCard(
        modifier = feature,
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.cardContainerColor(),
            contentColor = MaterialTheme.colorScheme.cardContentColor()
        ),
        content = EmptyStateSingletons.contentLambda
    )
}
