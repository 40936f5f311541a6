/*
 * A subclass of w typed to ClientListSource, with no body of its own.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.client.ClientListSource
import org.c.b.w

class ClientListSourceKey : w<ClientListSource>()
