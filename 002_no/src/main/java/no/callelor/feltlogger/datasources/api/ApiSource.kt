/*
 * Wraps a Ktor HttpClient for two byte downloads: fetchBytes issues a GET and generatePdf posts
 * HTML, and both return the whole response body without checking the status code.
 */
package no.callelor.feltlogger.datasources.api

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.readBytes
import io.ktor.http.HttpMethod

class ApiSource(private val client: HttpClient) {
    suspend fun fetchBytes(url: String, token: String?): ByteArray {
        val response = client.get {
            method = HttpMethod.Get
            url(url)
            setBody(token)
        }
        // readBytes buffers the entire body, so a large response is held fully in memory.
        return response.readBytes()
    }

    /** Posts [html] to the PDF service at [url] and returns the PDF it answers with. */
    suspend fun generatePdf(url: String, html: String): ByteArray {
        val response = client.post {
            url(url)
            setBody(html)
        }
        return response.readBytes()
    }
}
