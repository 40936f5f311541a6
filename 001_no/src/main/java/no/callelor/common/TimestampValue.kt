package no.callelor.common

/** A field value of a feature, as the date readers name it. The same message as [AttributeValue]. */
typealias TimestampValue = AttributeValue
