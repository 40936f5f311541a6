package no.callelor.feltlogger.features.job.screens

import cafe.adriel.voyager.core.screen.Screen

/**
 * A screen of one open job (its menu and the pages under it). While such a screen is on top of
 * the left stack, the navigation host hides an embedded map.
 */
interface JobScreen : Screen
