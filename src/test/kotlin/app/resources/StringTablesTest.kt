@file:OptIn(ExperimentalComposeUiApi::class)

package app.resources

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.features.map.forms.EmptyStateSingletons
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import java.lang.reflect.Modifier
import java.util.Locale
import resources.Res
import resources.Strings
import resources.confirm
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class StringTablesTest {

    // The system resource environment follows the JVM's default locale.
    private fun text(language: String, resource: StringResource): String {
        val before = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag(language))
        try {
            return runBlocking { getString(resource) }
        } finally {
            Locale.setDefault(before)
        }
    }

    @Test
    fun givenAndNewAccessorsReadTheirOwnEntryInBothLanguages() {
        // Accessors of the first commit, each by a different receiver and file, read at their given offsets.
        assertEquals("Job completed", text("en", Res.string.jobStatusDone()))
        assertEquals("Jobb fullført", text("nb", Res.string.jobStatusDone()))
        assertEquals("Number of logs", text("en", AppRes.S.numLogs))
        assertEquals("Antall stokker", text("nb", AppRes.S.numLogs))
        assertEquals("Could not open the zip", text("en", Strings.zip_error))
        assertEquals("Kunne ikke åpne zip-filen", text("nb", Strings.zip_error))
        // A key the first commit did not declare gets its own entries.
        assertEquals("Confirm", text("en", Res.string.confirm))
        assertEquals("Bekreft", text("nb", Res.string.confirm))
        // Any other language falls back to the default table.
        assertEquals("Job completed", text("sv", Res.string.jobStatusDone()))
    }

    @Test
    fun everyStringAccessorReadsAWholeEntryInBothLanguages() {
        val facades = listOf("app.resources.AppStringResourcesKtKt", "app.resources.AppStringsKtKt", "app.resources.StringResourcesKtKt",
            "app.resources.StringResourcesKt2Kt") +
            listOf("resources", "app.resources", "appresources", "sharedresources", "commonresources", "shared", "loggerresources",
                "adminresources", "appstrings", "mapresources", "deviceresources", "featurestrings", "res", "uiresources",
                "coreresources", "reportresources", "app.sharedresources", "app.resources.shared").map { "$it.ResourceAccessorsKt" }
        val resources = facades.flatMap { name ->
            Class.forName(name).methods.filter {
                Modifier.isStatic(it.modifiers) && it.returnType == StringResource::class.java && it.parameterCount == 1
            }.map { it.invoke(null, it.parameterTypes[0].getField("INSTANCE").get(null)) as StringResource }
        }.distinctBy { it.key }
        assertTrue(resources.size > 400, "${resources.size} accessors")
        for (resource in resources) {
            // A size or offset that misses the entry's line breaks the record and its base64 text.
            assertTrue(text("en", resource).isNotBlank(), resource.key)
            assertTrue(text("nb", resource).isNotBlank(), resource.key)
        }
    }

    @Test
    fun screenShowsItsIconAndText() {
        val scene = ImageComposeScene(240, 32, Density(1f)) {
            Column { EmptyStateSingletons.contentLambda(this) }
        }
        val pixels = try {
            scene.render(0)
            scene.render(1_000_000_000L).toComposeImageBitmap().toPixelMap()
        } finally {
            scene.close()
        }
        fun inked(xs: IntRange) = xs.sumOf { x -> (0 until 32).count { y -> pixels[x, y].alpha > 0.5f } }
        // Icon: 24 dp less its 4 dp end padding, after the row's 16 dp start padding.
        assertTrue(inked(16 until 36) > 100, "icon drawn")
        // Text after the icon.
        assertTrue(inked(40 until 200) > 50, "text drawn")
    }
}
