/*
 * Status event that carries only the name of a collection.
 */
package no.callelor.feltlogger.datasources.go.events

data class CollectionUpdate(
    val collectionName: String,
) : StatusEvent()
