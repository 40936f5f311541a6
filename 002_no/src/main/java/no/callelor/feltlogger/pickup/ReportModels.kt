package no.callelor.feltlogger.pickup

import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument

/** The save button of the report screen. */
typealias ButtonModel = no.callelor.feltlogger.domain.pickup.Button

/** The distribute-from-file option of a product line. */
typealias DistributeFromFileModel = no.callelor.feltlogger.domain.pickup.DistributeFromFile

/** One product line of a pickup location. */
typealias ProductLine = ProductLines

/** The server, delta and new total volumes of one line. */
typealias VolumeTotals = Volumes

typealias VolumeDelta = VolumeChange.DeltaVolume

typealias VolumeTotal = VolumeChange.TotalVolume

/** A harvester's report: its volumes count as produced, the others as forwarded. */
val ReportVolumeArgument.isHarvesting: Boolean
    get() = reportIsHarvester
