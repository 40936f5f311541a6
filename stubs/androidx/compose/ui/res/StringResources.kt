/*
 * Stand-in for Android's androidx.compose.ui.res.stringResource, which Compose for desktop does not
 * have: the string of a Compose resource, through org.jetbrains.compose.resources (library-name shim).
 */
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringResource

@Composable
fun stringResource(resource: StringResource): String = org.jetbrains.compose.resources.stringResource(resource)
