package no.callelor.designsystem.card

import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** The elevation of the app's cards: flat at rest, a little raised while pressed or dragged. */
@Composable
fun appCardElevation(): CardElevation = CardDefaults.cardElevation(defaultElevation = 0.dp, pressedElevation = 2.dp, draggedElevation = 4.dp)
