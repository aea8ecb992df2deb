/*
 * Moshi maps a phone-validation reply onto this object, binding each field to the JSON key in its
 * @Json annotation and leaving absent keys null. It matches the user-data reply except that it has
 * no token, and toString prints all five fields.
 */
package eu.lorvetro.nisgodrive.data.dto.validatePhoneResponse;

import com.squareup.moshi.Json;

import eu.lorvetro.nisgodrive.data.dto.error.Error;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ValidatePhoneResponse {

    @Json(name = "type")
    private String type;
    @Json(name = "documentId")
    private String documentId;
    @Json(name = "socketId")
    private String socketId;
    /**
     * Results resolves to this package's own Results class, not the one used by the user-data
     * reply.
     */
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
        return new ToStringBuilder(this).append("type", type).append("documentId", documentId).append("socketId", socketId).append("results", results).append("error", error).toString();
    }

}
