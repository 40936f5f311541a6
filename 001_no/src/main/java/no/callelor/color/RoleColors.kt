/*
 * Maps a BadgeColor role onto a pair of Material theme colors: colorWithBackground gives the fill
 * and colorForRole gives the content color drawn on it, so one role yields a matching pair. Each
 * lookup reads MaterialTheme.colorScheme, so it must run inside a composable. RoleColors and the
 * two extension functions accept a nullable role, replace null with ContainerSurfaceNoneClickable
 * and delegate to the top-level functions.
 */
package no.callelor.color

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import unnamed.info
import unnamed.onContainerSurfaceSoft
import unnamed.onInfo
import unnamed.onSuccess
import unnamed.onWarning
import unnamed.success
import unnamed.warning
import no.callelor.common.model.badge.BadgeColor
import no.callelor.common.model.badge.BadgeColor.*

@Composable
fun colorForRole(role: BadgeColor): Color =
    when (role) {
        // The when has no else branch, so it must cover every BadgeColor case; a new case needs a
        // branch here and in colorWithBackground.
        Primary   -> MaterialTheme.colorScheme.onPrimary
        Secondary -> MaterialTheme.colorScheme.onSecondary
        Contrast   -> MaterialTheme.colorScheme.onSecondaryContainer
        Success   -> MaterialTheme.colorScheme.onSuccess
        Warning   -> MaterialTheme.colorScheme.onWarning
        Danger    -> MaterialTheme.colorScheme.onError
        Info      -> MaterialTheme.colorScheme.onInfo
        Transparent      -> MaterialTheme.colorScheme.onBackground
        ContainerSurface -> MaterialTheme.colorScheme.onBackground
        ContainerSurfaceNoneClickable -> MaterialTheme.colorScheme.onSurface
        ContainerSurfaceSoft -> MaterialTheme.colorScheme.onContainerSurfaceSoft
    }

// Transparent always takes the theme surface color; the background argument is not consulted.
@Composable
fun colorWithBackground(
    role: BadgeColor,
    background: Color = MaterialTheme.colorScheme.surface
): Color =
    when (role) {
        // Pairs with colorForRole by role: Danger, for example, fills with error while
        // colorForRole returns onError for its text.
        Primary   -> MaterialTheme.colorScheme.primary
        Secondary -> MaterialTheme.colorScheme.secondary
        Contrast   -> MaterialTheme.colorScheme.secondaryContainer
        Success   -> MaterialTheme.colorScheme.success
        Warning   -> MaterialTheme.colorScheme.warning
        Danger    -> MaterialTheme.colorScheme.error
        Info      -> MaterialTheme.colorScheme.info
        Transparent      -> MaterialTheme.colorScheme.surface
        ContainerSurface -> MaterialTheme.colorScheme.background
        ContainerSurfaceNoneClickable -> MaterialTheme.colorScheme.surface
        ContainerSurfaceSoft            -> MaterialTheme.colorScheme.background
    }

// The same two lookups as callers name them: through RoleColors, or on the role itself. A null role
// reads as ContainerSurfaceNoneClickable, the default role of the badges that pass one on.
object RoleColors {
    /**
     * The top-level function is named with its package because an unqualified colorForRole here
     * would resolve to this member and call itself.
     */
    @Composable
    fun colorForRole(role: BadgeColor?): Color =
        no.callelor.color.colorForRole(role ?: ContainerSurfaceNoneClickable)

    @Composable
    fun colorWithBackground(
        role: BadgeColor?,
        background: Color = MaterialTheme.colorScheme.surface
    ): Color =
        no.callelor.color.colorWithBackground(role ?: ContainerSurfaceNoneClickable, background)
}

/**
 * Without a distinct JVM name this extension would clash with the top-level colorForRole, since
 * both compile to a static method taking a BadgeColor.
 */
@JvmName("colorForRoleOf")
@Composable
fun BadgeColor?.colorForRole(): Color = RoleColors.colorForRole(this)

/**
 * Takes no background, so the default surface color is always passed on.
 */
@JvmName("colorWithBackgroundOf")
@Composable
fun BadgeColor?.colorWithBackground(): Color = RoleColors.colorWithBackground(this)
