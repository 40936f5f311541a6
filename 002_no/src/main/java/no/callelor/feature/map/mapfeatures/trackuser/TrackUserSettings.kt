package no.callelor.feature.map.mapfeatures.trackuser

/**
 * What the track panel shows: whether the map follows the user's position, the style the track is
 * drawn in (null: the default style), and the track's settings by name as the panel's sliders set
 * them (a setting not in [values] has its slider's default).
 */
data class TrackUserSettings(
    val enabled: Boolean = false,
    val style: String? = null,
    val values: Map<String, String> = emptyMap(),
) {
    /** The value of the setting of slider, or the slider's default while none was set. */
    fun valueOf(slider: TrackSlider): Float = values[slider.name]?.toFloatOrNull() ?: slider.default

    companion object {
        /** The styles the track can be drawn in. */
        val styles = listOf("solid", "dashed", "dotted")

        /** The track's settings, in the order the panel shows them. */
        val sliders = listOf(
            TrackSlider("width", 1f, 10f, 3f),
            TrackSlider("opacity", 0.1f, 1f, 1f),
        )
    }
}

/** One track setting: its name, its range and its value while none is set. */
data class TrackSlider(val name: String, val min: Float, val max: Float, val default: Float)
