/*
 * Declares a subclass of w that takes ProductLinesRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.productline.ProductLinesRepository
import org.c.b.w

class ProductLinesRepositoryBindingProvider:w<ProductLinesRepository>()
