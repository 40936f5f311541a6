/*
 * Declares a subclass of w that takes DataConnector as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.core.data.connection.connector.DataConnector
import org.c.b.w

class DataConnectorBindingProvider : w<DataConnector>()
