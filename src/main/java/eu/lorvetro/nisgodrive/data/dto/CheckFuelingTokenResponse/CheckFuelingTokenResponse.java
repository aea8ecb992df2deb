/*
 * Response to the fueling-token check. It holds type, documentId and socketId strings plus an
 * Error object, and Moshi maps each one to the JSON key in its annotation. Any key missing from
 * the JSON leaves its field null, so every getter can return null. toString lists all four fields
 * through ToStringBuilder.
 */
package eu.lorvetro.nisgodrive.data.dto.CheckFuelingTokenResponse;

import com.squareup.moshi.Json;

import eu.lorvetro.nisgodrive.data.dto.error.Error;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class CheckFuelingTokenResponse {

    @Json(name = "type")
    private String type;
    @Json(name = "documentId")
    private String documentId;
    @Json(name = "socketId")
    private String socketId;
    /**
     * Holds the error object from the response; null when the JSON has no error key.
     */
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

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("type",
                type).append("documentId",
                documentId).append("socketId",
                socketId).append("error",
                error).toString();
    }
}
