package no.callelor.feltlogger.features.adminsetting.edit.action

/** The editor and its state name the delete action of a box DeleteBox. */
typealias DeleteBox = DeleteFeltBoks
