/*
 * Its type argument is DateFormatter, even though the class is named FeatureCommonKey.
 */
package no.callelor.feltlogger.di

import no.callelor.library.feature.common.format.DateFormatter
import org.c.b.w

class FeatureCommonKey : w<DateFormatter>()
