package no.callelor.feltlogger.features.onboarding.model

/**
 * What an onboarding page is about; the page shows the picture of its kind.
 */
enum class FeatureKind {
    App,
    Map,
    Notification,
    Folder,
    Login,
    Permission,
}
