package no.callelor.feltlogger.features.job.screen.model

import no.callelor.feltlogger.features.job.wreckanddowngrade.WreckAndDowngradePerAssortmentUiModel

/** The screen's data: the view options and one table per group. */
typealias JobContent = WreckAndDowngradePerAssortmentUiModel
