package no.callelor.feltlogger.datasources

import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals

class ConveyorUpdateDataSourceTest {

    // Outside an installed package the update controller is not there: the check reports no
    // update once instead of failing.
    @Test
    fun unpackagedRunReportsNoUpdate() = runBlocking {
        assertEquals(listOf<UpdateStatus>(NoUpdate), ConveyorUpdateDataSource().observeUpdates().toList())
    }
}
