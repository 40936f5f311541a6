/*
 * Wraps a DataSource to build the values of the box settings edit screen and to pass save requests
 * through. Every method asks the client with a request key. Text replies are cast to String, so a
 * reply of another type throws instead of giving a default. buildSettings chooses the form source
 * from the input state: a BoxDetails state is copied field by field, and any other state is
 * rebuilt from the stored ConnectionSettings. Both branches fill the machine type picker through
 * fetchBoxes, and nothing is kept between calls apart from the client.
 */
package no.callelor.feltlogger.features.adminsetting.edit.flow.action

import appresources.AppStrings
import appstrings.boxesRequest
import appstrings.comboRequest
import appstrings.machineTypeRequest
import appstrings.passwordRequest
import appstrings.saveBoxRequest
import appstrings.saveBoxSettingsRequest
import appstrings.ssidRequest
import featurestrings.FeatureStrings
import featurestrings.boxNameRequest
import featurestrings.failedToSaveOrgNotCreated
import featurestrings.machineNameRequest
import no.callelor.common.model.BoxName
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.SuccessResult2
import no.callelor.common.model.config.ConfigText
import no.callelor.common.model.config.SettingField
import no.callelor.common.model.source.DataSource
import no.callelor.feature.box.data.model.ConnectionSettings
import no.callelor.feature.box.data.model.ConnectionType
import no.callelor.feltlogger.features.adminsetting.edit.flow.BoxDetails
import no.callelor.feltlogger.features.adminsetting.edit.flow.BoxInput
import no.callelor.feltlogger.features.adminsetting.edit.action.DeleteBox
import no.callelor.feltlogger.features.adminsetting.edit.action.EditFeltBoksUiModel
import no.callelor.feltlogger.features.adminsetting.edit.action.FeltBoxType
import no.callelor.feltlogger.features.adminsetting.edit.action.MachineItem
import no.callelor.feltlogger.features.adminsetting.edit.action.MachineType

class SettingsRepository(
    private val client: DataSource,
) {
    /**
     * Sends two requests one after the other: the SSID reply becomes the title and the password
     * reply becomes the message of the returned ErrorState2.
     */
    suspend fun loadSettings() =
        ErrorState2<Nothing>(
            title = client.send(AppStrings.ssidRequest) as String,
            message = client.send(AppStrings.passwordRequest) as String,
        )

    suspend fun buildSettings(
        boxOrgNumber: String,
        boxId: Long?,
        clientSettings: ConnectionSettings?,
        state: BoxInput,
    ): SuccessResult2<EditFeltBoksUiModel> {
        // Either branch sends four requests for the machine picker: one for its title and three in
        // fetchBoxes. A delete intent exists only when boxId is not null, so a new box offers no
        // delete.
        val form =
            when (state) {
                is BoxDetails ->
                    EditFeltBoksUiModel(
                        orgNum = boxOrgNumber,
                        alias = state.alias(),
                        ssid = state.ssid(),
                        password = state.password(),
                        machineType =
                            MachineType(
                                title = client.send(FeatureStrings.machineNameRequest) as String,
                                items = fetchBoxes(),
                                selectedType = state.selectedType(),
                            ),
                        deleteIntent = if (boxId != null) DeleteBox(boxId) else null,
                        errorMessage = state.connectionError(),
                    )

                else -> state.toForm(clientSettings, boxId, boxOrgNumber)
            }
        // The result is always wrapped as a success. A failing send or cast surfaces as an
        // exception, not as an error result.
        return SuccessResult2(form)
    }

    suspend fun loadBoxName(): BoxName<Nothing> = BoxName(client.send(FeatureStrings.boxNameRequest) as String)

    suspend fun loadNetworkName(): ErrorState2<Nothing> = ErrorState2(message = client.send(FeatureStrings.failedToSaveOrgNotCreated) as String)

    /**
     * Returns the client's raw reply without a cast, so callers get whatever type the data source
     * yields.
     */
    suspend fun saveBoxSettings() = client.send(AppStrings.saveBoxSettingsRequest)

    suspend fun saveBox() = client.send(AppStrings.saveBoxRequest)

    /**
     * Outside edit mode, currentValue is ignored and a fresh value is fetched from the client. In
     * edit mode, currentValue is returned unchanged, null included, and no request is sent.
     */
    suspend fun resolvePassword(
        editMode: Boolean,
        currentValue: String?,
    ): String? {
        return if (!editMode) {
            client.send(FeatureStrings.machineNameRequest) as String
        } else {
            currentValue
        }
    }

    // Builds the form from the stored connection settings when no edit state is present.
    private suspend fun BoxInput.toForm(
        clientSettings: ConnectionSettings?,
        boxId: Long?,
        boxOrgNumber: String,
    ): EditFeltBoksUiModel {
        // Missing stored settings fall back to defaults: alias and password become empty strings,
        // and the SSID field gets the network name's fixed prefix. The SSID field is editable only for
        // a new box: the backend knows a stored box by its network name.
        return EditFeltBoksUiModel(
            orgNum = boxOrgNumber,
            alias = ConfigText(SettingField.BoxAlias, clientSettings?.alias() ?: ""),
            ssid = ConfigText(SettingField.SSID, clientSettings?.ssid() ?: "Acme_", editable = (boxId == null)),
            password = ConfigText(SettingField.Password, clientSettings?.password() ?: ""),
            machineType =
                MachineType(
                    title = client.send(FeatureStrings.machineNameRequest) as String,
                    items = fetchBoxes(),
                    selectedType =
                        when (clientSettings?.connectionType()) {
                            // Example: with clientSettings null, the safe call yields null, which
                            // falls to the else branch and gives NotSelected. Any connection type
                            // not listed here also gives NotSelected.
                            ConnectionType.Combi -> FeltBoxType.Combi
                            ConnectionType.Harvester -> FeltBoxType.Harvester
                            ConnectionType.Forwarder -> FeltBoxType.Forwarder
                            else -> FeltBoxType.NotSelected
                        },
                ),
            deleteIntent = if (boxId != null) DeleteBox(boxId) else null,
        )
    }

    /**
     * Sends three requests one after another and returns exactly three items in a fixed order:
     * Harvester, Forwarder, Combi. Each label comes from a reply, while each item's type is fixed
     * by its position in this sequence.
     */
    private suspend fun fetchBoxes(): List<MachineItem> {
        val list = mutableListOf<MachineItem>()

        val harvester = client.send(AppStrings.boxesRequest) as String
        list.add(MachineItem(harvester, FeltBoxType.Harvester))

        val forwarder = client.send(AppStrings.machineTypeRequest) as String
        list.add(MachineItem(forwarder, FeltBoxType.Forwarder))

        val combo = client.send(AppStrings.comboRequest) as String
        list.add(MachineItem(combo, FeltBoxType.Combi))
        return list
    }

    companion object {
        /**
         * JvmStatic lets Java code call emptySettings directly on the class. It returns an
         * ErrorState2 built entirely from its default arguments.
         */
        @JvmStatic
        fun emptySettings() = ErrorState2<Nothing>()
    }
}
