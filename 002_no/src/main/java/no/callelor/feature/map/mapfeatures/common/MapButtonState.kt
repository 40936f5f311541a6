package no.callelor.feature.map.mapfeatures.common

/**
 * What the job's map button shows: its title, the state of the job's offline map under it (null
 * when there is nothing to tell), and whether the map is being downloaded right now, which turns
 * the download button into a progress indicator.
 */
data class MapButtonState(
    val title: String,
    val subtitle: String?,
    val downloading: Boolean,
)
