package no.callelor.feature.formengine.model

/**
 * The form of the job the map shows, as the form engine loads an order's form
 * (ForestFireFormEngineRepository.observeOrder).
 */
typealias FormJob = Feature
