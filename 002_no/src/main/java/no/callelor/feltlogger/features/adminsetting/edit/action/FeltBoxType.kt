package no.callelor.feltlogger.features.adminsetting.edit.action

/** The machine a FeltBoks sits in; NotSelected until the admin picks one. */
enum class FeltBoxType {
    NotSelected,
    Combi,
    Harvester,
    Forwarder,
}
