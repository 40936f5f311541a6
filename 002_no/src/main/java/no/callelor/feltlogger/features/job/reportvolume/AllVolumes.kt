/*
 * Selection for when no pickup location is chosen; prints as "All".
 */
package no.callelor.feltlogger.features.job.reportvolume

data object AllVolumes : VolumeSelection() {
    override fun toString(): String {
        return "All"
    }
}
