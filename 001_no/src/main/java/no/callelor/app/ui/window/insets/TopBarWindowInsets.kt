package no.callelor.app.ui.window.insets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable

/** The window insets a top bar keeps clear of: Material's top app bar insets. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun topBarWindowInsets(): WindowInsets = TopAppBarDefaults.windowInsets
