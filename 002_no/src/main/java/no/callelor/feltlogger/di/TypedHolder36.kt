/*
 * Names a concrete subclass of w typed with ContactSupportRepository.
 */
package no.callelor.feltlogger.di

import no.callelor.feature.contactsupport.ContactSupportRepository
import org.c.b.w

class TypedHolder36 : w<ContactSupportRepository>()
