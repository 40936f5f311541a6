/*
 * Concrete subclass that passes the repository and coroutine scope straight to
 * ContactSupportController, adding no behaviour of its own.
 */
package no.callelor.feltlogger.features.contactsupport

import kotlinx.coroutines.CoroutineScope

import no.callelor.feature.contactsupport.ContactSupportController
import no.callelor.feature.contactsupport.ContactSupportRepository

class ContactSupportViewModelImpl(
    contactSupport: ContactSupportRepository,
    coroutineScope: CoroutineScope
) : ContactSupportController(contactSupport, coroutineScope)
