/*
 * When invoked, copies the given screen's visibility settings into the shared data source. With no
 * screen, null is passed instead.
 */
package no.callelor.feltlogger.features.navigation

import no.callelor.library.feature.common.datasource.CommonDataSource

class PersistVisibilityLambda(
    private val noneNativeUIVisibilityDataSource: CommonDataSource,
    private val current: BaseScreen?
) : suspend () -> Unit {

    override suspend fun invoke() {
        noneNativeUIVisibilityDataSource.setVisibility(current?.noneNativeUIVisibility)
    }
}
