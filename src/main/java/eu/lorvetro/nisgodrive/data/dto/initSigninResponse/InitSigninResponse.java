/*
 * Models the JSON reply to a sign-in initiation. It has the same type, documentId, socketId and
 * error keys as InitPaymentResponse but no results payload, and Moshi fills the fields by their
 * @Json names.
 */
package eu.lorvetro.nisgodrive.data.dto.initSigninResponse;

import com.squareup.moshi.Json;

import eu.lorvetro.nisgodrive.data.dto.error.Error;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class InitSigninResponse {

    @Json(name = "type")
    private String type;
    @Json(name = "documentId")
    private String documentId;
    @Json(name = "socketId")
    private String socketId;
    /**
     * Null unless the reply contains an error object; the imported Error type shadows
     * java.lang.Error within this file.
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
        // Appends fields in declaration order, showing <null> for any that are unset.
        return new ToStringBuilder(this).append("type", type).append("documentId", documentId).append("socketId", socketId).append("error", error).toString();
    }
}
