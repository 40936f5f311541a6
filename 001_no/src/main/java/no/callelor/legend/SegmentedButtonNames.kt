package no.callelor.legend

/*
 * The segmented buttons' model under the names the legend composables read it by: the model's
 * items are its buttons, and the tooltip shown while nothing is selected is its title; an item's
 * title is its label.
 */

typealias SegmentedButtonsModel = SegmentedButtonsUiModel

typealias SegmentedButtonItem = Item

val SegmentedButtonsUiModel.buttons: List<Item> get() = items

val SegmentedButtonsUiModel.title: String? get() = emptySelectionTooltip

val Item.label: String get() = title

val Item.selected: Boolean get() = isSelected
