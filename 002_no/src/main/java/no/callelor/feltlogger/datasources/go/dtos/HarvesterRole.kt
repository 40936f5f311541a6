/*
 * Singleton harvester role with id "p"; toString gives "Harvester" instead of the object's name.
 */
package no.callelor.feltlogger.datasources.go.dtos

data object HarvesterRole : IdentifiedRole("p") {
    override fun toString(): String {
        return "Harvester"
    }
}
