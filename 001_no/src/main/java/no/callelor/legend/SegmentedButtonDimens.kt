package no.callelor.legend

import androidx.compose.ui.unit.dp

/** Width kept for a segment's check icon, so titles do not move when the selection changes. */
val iconPlaceholderWidth = 18.dp

/** Gap between a segment's check icon and its title. */
val iconSpacing = 8.dp
