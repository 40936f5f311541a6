/*
 * Subclasses org.c.b.w with CommonDataSource as its type argument and adds nothing.
 */
package no.callelor.feltlogger

import no.callelor.library.feature.common.datasource.CommonDataSource

class NoneNativeUIVisibilityDataSourceType : org.c.b.w<CommonDataSource>()
