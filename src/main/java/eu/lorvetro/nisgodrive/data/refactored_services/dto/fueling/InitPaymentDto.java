/*
 * Carries a payment-initialisation message whose fields Moshi binds to JSON keys through @Json: a
 * type, a document id, a socket id, a Results payload and an error object. Values are set through
 * the constructor or the setters and come back unchanged from the getters, with no checks or
 * derived values.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto.fueling;

import com.squareup.moshi.Json;

import eu.lorvetro.nisgodrive.data.dto.initPaymentResponse.Results;

public class InitPaymentDto {
    @Json(name = "type")
    private String type;
    @Json(name = "documentId")
    private String documentId;
    @Json(name = "socketId")
    private String socketId;
    @Json(name = "results")
    private Results results;
    /**
     * Error is fully qualified because the simple name would resolve to java.lang.Error, which
     * every Java file imports implicitly.
     */
    @Json(name = "error")
    private eu.lorvetro.nisgodrive.data.dto.error.Error error;

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setError(eu.lorvetro.nisgodrive.data.dto.error.Error error) {
        this.error = error;
    }

    public void setResults(Results results) {
        this.results = results;
    }

    public void setSocketId(String socketId) {
        this.socketId = socketId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Every field stays null until a setter runs or JSON fills it.
     */
    public InitPaymentDto() {
    }

    public InitPaymentDto(String type, String documentId, String socketId, Results results, eu.lorvetro.nisgodrive.data.dto.error.Error error) {
        this.type = type;
        this.documentId = documentId;
        this.socketId = socketId;
        this.results = results;
        this.error = error;
    }

    public String getType() {
        return type;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getSocketId() {
        return socketId;
    }

    public Results getResults() {
        return results;
    }

    public eu.lorvetro.nisgodrive.data.dto.error.Error getError() {
        return error;
    }
}
