/*
 * Groups the info cards of the production section. The wreck and downgraded cards may be null,
 * while every other card is always present.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel

data class ProductionCards(
    val isHarvester: Boolean,
    val producedCardInfo: InfoCard,
    val contractedCardInfo: InfoCard,
    val forwardedInfo: InfoCard,
    val transportedCard: InfoCard,
    val wreckInfo: InfoCard?,
    val downgradedInfo: InfoCard?,
    val measurementCardInfo: InfoCard,
    val measurementExtWreckCardInfo: InfoCard
) {
    /**
     * Drops the Cards suffix from the name but prints every field in declaration order, null ones
     * included.
     */
    override fun toString(): String =
        "Production(isHarvester=$isHarvester, producedCardInfo=$producedCardInfo, " +
            "contractedCardInfo=$contractedCardInfo, forwardedInfo=$forwardedInfo, " +
            "transportedCard=$transportedCard, wreckInfo=$wreckInfo, downgradedInfo=$downgradedInfo, " +
            "measurementCardInfo=$measurementCardInfo, measurementExtWreckCardInfo=$measurementExtWreckCardInfo)"
}
