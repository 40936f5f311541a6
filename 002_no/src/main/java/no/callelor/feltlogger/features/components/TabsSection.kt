/*
 * Shows a three-tab row whose selection lives in one remembered integer: each tab's click writes
 * its index there, and the indicator reads it to sit under that tab. TabButton only wraps Tab with
 * a text label.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.foundation.layout.width
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A tab row with three tabs.
 */
@Composable
fun TabsSection() {
    // Starts at 0, so the first tab is selected; remember keeps the choice across recompositions
    // but not once this composable leaves the composition.
    var selectedTab by remember { mutableStateOf(0) }

    // tabPositions[selectedTab] relies on selectedTab staying within 0..2, matching the three
    // TabButton children below.
    TabRow(
        selectedTabIndex = selectedTab,
        modifier = Modifier.width(48.dp),
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                Modifier.tabIndicatorOffset(tabPositions[selectedTab]),
                height = 2.dp
            )
        },
    ) {
        TabButton(
            text = "Tab 1",
            selected = selectedTab == 0,
            onClick = { selectedTab = 0 }
        )
        TabButton(
            text = "Tab 2",
            selected = selectedTab == 1,
            onClick = { selectedTab = 1 }
        )
        TabButton(
            text = "Tab 3",
            selected = selectedTab == 2,
            onClick = { selectedTab = 2 }
        )
    }
}

@Composable
private fun TabButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Tab(
        selected = selected,
        onClick = onClick,
        text = { Text(text) }
    )
}
