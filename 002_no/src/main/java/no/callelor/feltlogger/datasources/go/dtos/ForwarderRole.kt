/*
 * Singleton forwarder role with id "f"; toString gives "Forwarder" instead of the object's name.
 */
package no.callelor.feltlogger.datasources.go.dtos

data object ForwarderRole : IdentifiedRole("f") {
    override fun toString(): String {
        return "Forwarder"
    }
}
