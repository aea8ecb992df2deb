/*
 * Models the top-level JSON reply to a payment-initiation request, decoded by Moshi through the
 * @Json key names. It carries a type string, document and socket identifiers, a nested Results
 * payload and an Error object, and any of these stays null when its key is missing.
 */
package eu.lorvetro.nisgodrive.data.dto.initPaymentResponse;

import com.squareup.moshi.Json;

import eu.lorvetro.nisgodrive.data.dto.error.Error;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class InitPaymentResponse {

    @Json(name = "type")
    private String type;
    @Json(name = "documentId")
    private String documentId;
    @Json(name = "socketId")
    private String socketId;
    @Json(name = "results")
    private Results results;
    @Json(name = "error")
    private Error error;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getSocketId() {
        return socketId;
    }

    public void setSocketId(String socketId) {
        this.socketId = socketId;
    }

    public Results getResults() {
        return results;
    }

    public void setResults(Results results) {
        this.results = results;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    @Override
    public String toString() {
        // Nested results and error are printed through their own toString, so their output style
        // depends on those classes.
        return new ToStringBuilder(this).append("type", type).append("documentId", documentId).append("socketId", socketId).append("results", results).append("error", error).toString();
    }

}
