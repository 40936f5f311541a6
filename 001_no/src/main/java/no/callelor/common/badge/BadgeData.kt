package no.callelor.common.badge

/**
 * A badge as the data carries it: its label, the tooltip description, the name of its colour role
 * ("success", "danger", ...) and the name of its icon; BadgeMapper turns it into the badge shown.
 */
data class BadgeData(
    val text: String,
    val description: String,
    val color: String,
    val icon: String,
)
