package no.callelor.common

/**
 * The service names of contractor orders, by the icon category they are shown with: the combined
 * felling and forwarding services, felling alone, forwarding alone, and the silviculture
 * services. Entries are normalized and lowercase, as the icon lookup compares them.
 */
object ServiceCategories {
    private val primaryNames = setOf(
        "hogst og utkjøring",
        "hogst og lassbæring",
        "sluttavvirkning",
        "tynning",
    )

    private const val SECONDARY_NAME = "hogst"

    private const val TERTIARY_NAME = "utkjøring"

    private val otherNames = setOf(
        "markberedning",
        "planting",
        "ungskogpleie",
        "stammekvisting",
        "gjødsling",
    )

    /** Services where the same crew fells and forwards the timber. */
    fun primaryServiceNames(): Set<String> = primaryNames

    /** Felling only. */
    fun secondaryServiceName(): String = SECONDARY_NAME

    /** Forwarding only. */
    fun tertiaryServiceName(): String = TERTIARY_NAME

    /** Services that produce no timber. */
    fun otherServiceNames(): Set<String> = otherNames
}
