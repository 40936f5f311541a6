package no.callelor.feltlogger.features.adminsetting.edit.action

import no.callelor.common.model.config.ConfigText

/** The editor names the save action of a box SaveNewBox. */
typealias SaveNewBox = SaveNewFeltBoks

/** The organisation the box is saved to. */
val SaveNewFeltBoks.name: String get() = orgNum

/** The texts the editor checks before saving, in the order it saves them: network name, password, alias. */
val SaveNewFeltBoks.firstInput: ConfigText get() = ssid
val SaveNewFeltBoks.secondInput: ConfigText get() = password
val SaveNewFeltBoks.thirdInput: ConfigText get() = alias

/** The machine the box serves. */
val SaveNewFeltBoks.type: FeltBoxType get() = machineType
