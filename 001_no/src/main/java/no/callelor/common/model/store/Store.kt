package no.callelor.common.model.store

/** What the program keeps for the signed-in user; logging out clears it. */
interface Store {
    suspend fun clear()
}
