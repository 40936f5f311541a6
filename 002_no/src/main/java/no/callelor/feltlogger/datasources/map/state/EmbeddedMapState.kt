package no.callelor.feltlogger.datasources.map.state

/**
 * A job is open in its panel and the map shows it beside (or under) the panel.
 */
data class EmbeddedMapState(val orgNum: String, val orderId: String) : MapState(true)
