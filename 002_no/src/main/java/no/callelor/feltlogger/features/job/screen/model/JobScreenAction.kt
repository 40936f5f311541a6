package no.callelor.feltlogger.features.job.screen.model

import no.callelor.feltlogger.features.job.wreckanddowngrade.ClearAction
import no.callelor.feltlogger.features.job.wreckanddowngrade.NavigateTo
import no.callelor.feltlogger.features.job.wreckanddowngrade.SwitchType
import no.callelor.feltlogger.features.job.wreckanddowngrade.WreckAndDowngradeAction

/** The job's wreck-and-downgrade screen's actions under the names its compiled screen uses. */
typealias JobScreenAction = WreckAndDowngradeAction

/** Navigation to a destination. */
typealias NavigateAction = NavigateTo

/** Fetch again. */
typealias RefreshAction = ClearAction

/** Switch between the per assortment and by item provider views. */
typealias OptionSelectedAction = SwitchType
