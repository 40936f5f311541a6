package no.callelor.common.model.badge

/** The colour role of a badge or label; the theme turns a role into colours. */
enum class BadgeColor {
    Primary,
    Secondary,
    Contrast,
    Success,
    Warning,
    Danger,
    Info,
    Transparent,
    ContainerSurface,
    ContainerSurfaceNoneClickable,
    ContainerSurfaceSoft,
}
