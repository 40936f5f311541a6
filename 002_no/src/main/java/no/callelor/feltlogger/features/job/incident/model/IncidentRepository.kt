/*
 * Turns a features DTO into the incidents screen model. It looks up form-definition filters by
 * field key, reads each feature's attributes through those filters, and wraps each feature into an
 * Incident that navigates to the form engine. Button and section texts are fetched by key from the
 * DataSource, the only state the class holds.
 */
package no.callelor.feltlogger.features.job.incident.model

import no.callelor.common.model.source.DataSource
import no.callelor.feature.formengine.getFilter
import no.callelor.feature.formengine.getFilterValue
import no.callelor.feature.formengine.model.FormEngineTypes
import no.callelor.feltlogger.datasources.incidents.IncidentsDto
import no.callelor.feltlogger.features.destination.FormEngine
import strings.ItemKeys
import resources.incidentsLabel
import resources.buttonAddTitle

class IncidentRepository(private val dataSource: DataSource) {

  /**
   * Both form-engine intents built here use featuresProvider.collectionName as the collection and
   * workOrderName as the work order.
   */
  suspend fun loadIncidents(workOrderName: String, workOrderGlobalId: String, featuresProvider: IncidentsDto): IncidentsUiModel {
    val collection = featuresProvider.pbFeatures
    // Each `!!` throws if formDefinition is null or lacks the key, so all six keys must be defined
    // before any feature is read.
    val sevFilter = getFilter(collection.formDefinition!!, "SeverityCode")!!
    val typeFilter = getFilter(collection.formDefinition!!, "CaseTypeCode")!!
    val titleFilter = getFilter(collection.formDefinition!!, "Title")!!
    val categoryFilter = getFilter(collection.formDefinition!!, "Category")!!
    val globalIdFilter = getFilter(collection.formDefinition!!, "_globalId")!!
    val descriptionFilter = getFilter(collection.formDefinition!!, "Description")!!
    // Reversing puts the last feature in collection.features first in the list.
    val incidents = collection.features.reversed().map { feature ->
      val attributes = feature.attributes!!
      // The raw value is kept separately only for the high-severity test; the title passed to
      // Severity is read again from the same filter.
      val severityValue = sevFilter.getFilterValue(attributes)
      Incident(title = titleFilter.getFilterValue(attributes), severity = Severity(
          sevFilter.getFilterValue(attributes),
          // Severity counts as high for "høy" or "high", ignoring case
          severityValue.equals("høy", true) || severityValue.equals("high", true)),
          category = Field(categoryFilter.name, categoryFilter.getFilterValue(attributes)),
          type = Field(typeFilter.name, typeFilter.getFilterValue(attributes)),
          description = Field(descriptionFilter.name, descriptionFilter.getFilterValue(attributes)),
          intent = NavigateTo(FormEngine(FormEngineTypes.Feature(workOrderName, globalId = globalIdFilter.getFilterValue(attributes), collection = featuresProvider.collectionName))))
    }
    // Each incident's intent carries that feature's _globalId, while the add button carries
    // workOrderGlobalId.
    return IncidentsUiModel(incidents, Button(
        dataSource.getString(ItemKeys.buttonAddTitle), NavigateTo(FormEngine(FormEngineTypes.Feature(workOrderName, workOrderGlobalId, collection = featuresProvider.collectionName)))))
  }

  /**
   * Reads only the incidents label text and does not touch any incident data.
   */
  suspend fun loadIncidentsWith() = dataSource.getString(ItemKeys.incidentsLabel)
}
