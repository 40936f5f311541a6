/*
 * Opens form-engine screens for a map feature: a read-only view built from a selection summary,
 * and an editable form built from a feature that may or may not exist yet. Both build a
 * FormEngineTypes.MapFeature, pass it to FormEngineNavigationScreen with a screen type string, and
 * render it right away through Content().
 */
package no.callelor.feltlogger.features.map.forms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import no.callelor.common.model.map.EditableMapFeature
import no.callelor.common.model.map.ExistingFeatureReference
import no.callelor.common.model.map.NewFeatureReference
import no.callelor.feature.formengine.model.FormEngineTypes
import no.callelor.feature.map.mapfeatures.selection.MapFeatureSummary
import no.callelor.feltlogger.features.formengine.FormEngineNavigationScreen

@Composable
fun ShowMapViewFeature(feature: MapFeatureSummary, onDismiss: () -> Unit) {
    // The view always sets readOnly to true and leaves the name empty, and passes no photo ids.
    FormEngineNavigationScreen(
        type = "map_view_feature",
        args =
            FormEngineTypes.MapFeature(
                featureId = feature.featureId,
                typeId = feature.typeId,
                name = "",
                typeName = feature.typeName,
                readOnly = true,
            ),
        onBack = onDismiss,
    )
        .Content()
}

@Composable
fun ShowMapEditFeature(feature: EditableMapFeature) {
    // Rebuilt only when the feature reference changes
    val mapFeature = remember(feature.reference) {
        // An existing reference supplies its featureId and an empty name. A new reference has no
        // id yet, so featureId is null and the name comes from the reference. A null typeName
        // becomes an empty string in both branches. Because only the reference is the key, a
        // changed typeId, typeName or photoIds under the same reference keeps the earlier
        // arguments.
        when (val reference = feature.reference) {
            is ExistingFeatureReference ->
                FormEngineTypes.MapFeature(
                    featureId = reference.featureId,
                    typeId = feature.typeId,
                    name = "",
                    typeName = feature.typeName ?: "",
                    photoIds = feature.photoIds,
                )
            is NewFeatureReference ->
                FormEngineTypes.MapFeature(
                    featureId = null,
                    typeId = feature.typeId,
                    name = reference.name,
                    typeName = feature.typeName ?: "",
                    photoIds = feature.photoIds,
                )
        }
    }
    // Unlike the view, this screen gets no onBack callback.
    FormEngineNavigationScreen(type = "map_edit_feature", args = mapFeature)
        .Content()
}
