package no.callelor.common.model.session

/** What a support report says about who is signed in on this computer. */
interface SessionInfo {
    /** Name and value of each fact about the signed-in user; empty when nobody is signed in. */
    fun sessionFacts(): List<Pair<String, String>>
}
