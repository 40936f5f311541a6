/*
 * Drives the form engine's view model and composable against an in-memory FormEngineBO. The Store
 * hands back one feature and records each save. The view model is built over
 * FeatureFormEngineRepository, with a forest-fire repository that fails if it is touched. The
 * scene renders FormEngine from the model's state. Tests change values through onValueChange, call
 * save, and read what reached the Store and the model's FormEngineState.Form. The Store's methods
 * return without suspending, and the scope uses Dispatchers.Unconfined, so results can be checked
 * right after each call.
 */
package no.callelor.feature.formengine

import androidx.compose.material3.MaterialTheme
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import no.callelor.common.AttributeValue
import no.callelor.common.FeatureAttributes
import no.callelor.common.FieldFilter
import no.callelor.common.FormDefinition
import no.callelor.common.FormTemplate
import no.callelor.common.SlimFeature
import no.callelor.feature.formengine.data.FeatureFormEngineRepository
import no.callelor.feature.formengine.data.repository.ForestFireFormEngineRepository
import no.callelor.feature.formengine.model.Feature
import no.callelor.feature.formengine.model.FeatureAttachment
import no.callelor.feature.formengine.model.FormEngineBO
import no.callelor.feature.formengine.model.FormEngineTypes
import no.callelor.feature.formengine.ui.FormEngine
import no.callelor.feature.formengine.ui.FormEngineState
import no.callelor.feltlogger.features.formengine.FormEngineViewModelImpl
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import no.callelor.ui.allNodes
import no.callelor.ui.scene
import no.callelor.ui.texts

class FormEngineFormTest {

    /** The stored features of one collection: what the form loads and where it saves. */
    private class Store(var feature: Feature) : FormEngineBO {
        /**
         * Each saveFeature call appends the feature together with the original item id it
         * replaces; the tests read this list to see what the form wrote.
         */
        val saved = mutableListOf<Pair<SlimFeature, String?>>()
        /**
         * Both loaders return the constructor's feature whatever their arguments, so each test
         * decides the form's content by the feature it builds.
         */
        override suspend fun getFeature(collectionName: String, orderId: String, snapshotFilename: String?, wfsBaseUrl: String?, token: String?) = feature
        override suspend fun getEgenkontrollFeature(collectionName: String, egenkontrollName: String, offline: Boolean) = feature
        override suspend fun listFeatures(collectionName: String, orderId: String) = emptyList<FeatureAttachment>()
        override suspend fun saveFeature(feature: SlimFeature, originalItemId: String?): Any? {
            saved += feature to originalItemId
            return null
        }
    }

    /**
     * Every method throws AssertionError, so a test fails if a feature form ever goes down the
     * forest-fire path.
     */
    private val noForestFire = object : ForestFireFormEngineRepository {
        override fun observeForestFire(orgNum: String) = throw AssertionError()
        override fun observeOrder(orgNum: String, orderId: String) = throw AssertionError()
        override suspend fun saveForestFire(orgNum: String, orderId: String, feature: SlimFeature) = throw AssertionError()
    }

    /**
     * Three fields ordered by index. Stand is required, which shows as a trailing asterisk and the
     * Required mark. _orderId is hidden and must never appear on screen.
     */
    private val form = FormDefinition(
        name = "Site check",
        fields = listOf(
            FieldFilter(id = 1, name = "Stand", index = 0, required = true),
            FieldFilter(id = 2, name = "Volume", index = 1),
            FieldFilter(id = 3, name = "_orderId", index = 2, isHidden = true),
        ),
    )

    /**
     * Builds feature g-7 in collection checks, with the form as its geometry and the given values
     * as attributes; types below names the same id and collection.
     */
    private fun feature(vararg values: AttributeValue) = Feature(
        globalId = "g-7",
        collectionFeatureName = "checks",
        geometry = form,
        attributes = FeatureAttributes(values.toList()),
        template = FormTemplate(name = "Site check"),
        owner = "crew 4",
    )

    private val types = FormEngineTypes.Feature(type = "Site check", orderId = "O-1", globalId = "g-7", collection = "checks")

    @Test
    fun theTemplateRendersItsFieldsAndSavingGivesTheFeatureWithTheEnteredValues() {
        // Volume and the hidden order field start filled while Stand has no value, so Stand's text
        // field starts empty.
        val store = Store(feature(AttributeValue(fieldId = 2, longValue = 12), AttributeValue(fieldId = 3, stringValue = "O-1")))
        val model = FormEngineViewModelImpl(FeatureFormEngineRepository(store, noForestFire), types, CoroutineScope(Dispatchers.Unconfined))

        val scene = scene(400, 400) { MaterialTheme { FormEngine(viewModel = model, editable = true, onBackClick = {}) } }
        scene.render()
        val shown = scene.texts()
        // Collects editable texts in node order: Stand's empty value, then Volume's 12. The hidden
        // field contributes no editable node.
        val entered = scene.allNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        // The scene is closed before the edits, so everything after this point is checked through
        // the Store and the model's state only.
        scene.close()
        assertTrue("Site check" in shown, "$shown")
        assertTrue("Stand *" in shown && "Volume" in shown, "$shown")
        assertEquals(listOf("", "12"), entered)
        assertTrue("_orderId" !in shown, "a hidden field is shown: $shown")

        model.onValueChange(1, "Stand 14")
        model.onValueChange(2, "15")
        model.save()

        // single() fails unless exactly one save happened; the second part is the id of the item
        // the save replaces.
        val (saved, replaces) = store.saved.single()
        assertEquals("g-7", replaces)
        assertEquals("crew 4", saved.owner)
        assertEquals(form, saved.geometry)
        val values = saved.attributes!!.fields.associateBy { it.fieldId }
        assertEquals("Stand 14", values.getValue(1).stringValue)
        // The volume was loaded as a whole number and stays one; the hidden order field is kept.
        assertEquals(15L, values.getValue(2).longValue)
        assertEquals("O-1", values.getValue(3).stringValue)
        assertTrue((model.state.value as FormEngineState.Form).saved)
    }

    @Test
    fun anEmptyRequiredFieldStopsTheSaveAndIsMarked() {
        val store = Store(feature())
        val model = FormEngineViewModelImpl(FeatureFormEngineRepository(store, noForestFire), types, CoroutineScope(Dispatchers.Unconfined))

        // Only Volume gets a value, leaving the required Stand empty.
        model.onValueChange(2, "3")
        model.save()

        // The save is refused before reaching the Store, and Stand is the only field marked
        // missing.
        assertTrue(store.saved.isEmpty())
        val state = model.state.value as FormEngineState.Form
        assertEquals(listOf("Stand"), state.fields.filter { it.missing }.map { it.label })
        // Rendering the refused state must show the Required text for the missing field.
        val scene = scene(400, 400) { MaterialTheme { FormEngine(viewModel = model, editable = true, onBackClick = {}) } }
        scene.render()
        assertTrue("Required" in scene.texts(), "${scene.texts()}")
        scene.close()

        // Filling it clears the mark, and the form saves.
        model.onValueChange(1, "Stand 2")
        assertTrue(!(model.state.value as FormEngineState.Form).hasMissing)
        model.save()
        assertEquals(1, store.saved.size)
        assertNull((model.state.value as FormEngineState.Form).saveError)
    }
}
