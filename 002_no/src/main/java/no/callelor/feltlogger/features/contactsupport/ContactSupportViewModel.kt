/*
 * Screen model that builds one ContactSupportController from the injected repository and its own
 * coroutine scope, exposing it as viewModel for the screen.
 */
package no.callelor.feltlogger.features.contactsupport

import no.callelor.feature.contactsupport.ContactSupportController
import no.callelor.feature.contactsupport.ContactSupportRepository
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class ContactSupportViewModel(
    private val contactSupport: ContactSupportRepository
) : ScopedScreenModel() {
    val viewModel: ContactSupportController = ContactSupportViewModelImpl(contactSupport, scope)
}
