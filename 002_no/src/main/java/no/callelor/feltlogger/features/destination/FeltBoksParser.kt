/*
 * Action opening the parser screen for one local file, with localFilPath passed on as
 * localFilePath. Two actions are equal when name, path and ssid all match.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.machine.parser.ParserNavigationScreen
import no.callelor.feltlogger.features.machine.parser.ParserViewArguments

data class FeltBoksParser(val localFileName: String, val localFilPath: String, val ssid: String) :
    ScreenAction(
        screen = ParserNavigationScreen(
            args = ParserViewArguments(
                localFileName = localFileName, localFilePath = localFilPath, ssid = ssid,
            )
        )
    )
