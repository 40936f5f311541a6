package no.callelor.common.model.map

/** The symbol a layer item's features are drawn with: the layer's colour as hex text ("#FF8800"). */
data class ColorSymbol(val color: String)

/**
 * A new feature to draw for a layer item: the access token the feature service is called with,
 * the symbol and kind of geometry it is drawn with, the layer's extra properties that go with the
 * saved feature (moreProps), and whether its geometry may be changed after it is placed.
 */
data class MapFeatureCommand(
    val accessToken: String?,
    val geo: ColorSymbol,
    val kind: GeometryKind,
    val moreProps: Map<String, String> = emptyMap(),
    val editable: Boolean = false,
)

/**
 * The map's context while a feature of a layer item is added: the feature to draw, and whether it
 * is saved without a form (noForm: the layer has no form, or its form is optional).
 */
data class MapFeatureState(
    val feature: MapFeatureCommand,
    val noForm: Boolean,
) : MapCommand
