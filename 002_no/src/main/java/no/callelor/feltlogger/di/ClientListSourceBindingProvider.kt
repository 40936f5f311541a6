/*
 * Declares a subclass of w that takes ClientListSource as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.client.ClientListSource
import org.c.b.w

class ClientListSourceBindingProvider : w<ClientListSource>()
