/*
 * Typed to DataConnector, the same type as FeatureRecordKey and SampleKey.
 */
package no.callelor.feltlogger.di

import no.callelor.core.data.connection.connector.DataConnector
import org.c.b.w

class MeasurementKey : w<DataConnector>()
