/*
 * Action that opens the contact support screen, passing its shared screen object as is.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.contactsupport.ContactSupportNavigationScreen

data object ContactSupport : ScreenAction(
    screen = ContactSupportNavigationScreen,
)
