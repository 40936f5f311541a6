package no.callelor.design.ui.compose.widgets.status.card

/** Whether what a status row reports is in order ([Ok]) or needs the user to fix it ([Fix]). */
enum class FormField {
    Ok,
    Fix,
}

/** The icon at the start of a status row. */
sealed interface StatusRowIcon

/** The row's own icon, given by its [IconType], whatever the state. */
data object FixedIcon : StatusRowIcon

/** An icon that shows the [state]: a check when it is in order, a warning when it needs fixing. */
data class StatusIcon(val state: FormField) : StatusRowIcon

/** The pictures a status or settings row can carry. */
enum class IconType {
    Users,
    Support,
    Density,
    Update,
    Folder,
    Person,
    Badge,
    Position,
    Harvester,
    Language,
    Theme,
    Manual,
    Forwarder,
    Unknown,
    Map,
    Ruler,
    Fullscreen,
    Delete,
    Share,
    None,
}

/**
 * One row of a status card: its [title], the [text] under it, the [icon] at its start and, for a
 * [FixedIcon], the picture it shows.
 */
data class StatusRow(
    val title: String,
    val text: String,
    val icon: StatusRowIcon,
    val iconType: IconType = IconType.None,
)
