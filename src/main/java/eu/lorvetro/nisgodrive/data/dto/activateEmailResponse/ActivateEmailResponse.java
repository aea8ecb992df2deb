/*
 * Response to email activation, holding type, documentId, socketId and an Error object, each bound
 * by Moshi to the JSON key in its annotation. Its fields match CheckFuelingTokenResponse one for
 * one. Missing keys leave fields null, and toString prints all four through ToStringBuilder.
 */
package eu.lorvetro.nisgodrive.data.dto.activateEmailResponse;

import com.squareup.moshi.Json;

import eu.lorvetro.nisgodrive.data.dto.error.Error;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ActivateEmailResponse {
    @Json(name = "type")
    private String type;
    @Json(name = "documentId")
    private String documentId;
    @Json(name = "socketId")
    private String socketId;
    /**
     * Null unless the JSON carries an error key.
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
        return new ToStringBuilder(this).append("type", type).append("documentId", documentId).append("socketId", socketId).append("error", error).toString();
    }
}
