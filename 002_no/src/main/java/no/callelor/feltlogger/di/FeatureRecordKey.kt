/*
 * Typed to DataConnector, the same type as MeasurementKey and SampleKey.
 */
package no.callelor.feltlogger.di

import no.callelor.core.data.connection.connector.DataConnector
import org.c.b.w

class FeatureRecordKey : w<DataConnector>()
