/*
 * Checks that TableDataTimestampMapper turns the updated seconds into milliseconds with rounding:
 * 1.2345 s is 1234.5 ms, which comes out as 1235.
 */
package no.callelor.feltlogger.features.job.productline

import no.callelor.feltlogger.datasources.go.dtos.TableDataDto
import kotlin.test.Test
import kotlin.test.assertEquals

class TableDataTimestampMapperTest {

    @Test
    fun fractionalSecondsRoundToTheNearestMillisecond() {
        val dto = TableDataDto(title = "Produktlinjer", values = listOf(listOf("Sortiment")), updated = 1.2345)
        assertEquals(1235L, TableDataTimestampMapper()(dto).time)
    }
}
