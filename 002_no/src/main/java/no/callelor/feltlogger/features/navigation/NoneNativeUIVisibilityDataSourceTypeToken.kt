/*
 * Carries CommonDataSource as w's type argument, for type-token lookups.
 */
package no.callelor.feltlogger.features.navigation

import no.callelor.library.feature.common.datasource.CommonDataSource
import org.c.b.w

class NoneNativeUIVisibilityDataSourceTypeToken : w<CommonDataSource>()
