/*
 * Carries a PIN-check message with a type, document and socket ids, a fueling token and an error
 * object, each bound to its JSON key by @Json. The class only stores and returns these values
 * through the constructor, setters and getters. It makes no decision on whether the check
 * succeeded.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto.pin;

import com.squareup.moshi.Json;

public class CheckPinDto {

    @Json(name = "type")
    private String type;
    @Json(name = "documentId")
    private String documentId;
    @Json(name = "socketId")
    private String socketId;
    @Json(name = "fuelingToken")
    private String fuelingToken;
    @Json(name = "error")
    private eu.lorvetro.nisgodrive.data.dto.error.Error error;

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setError(eu.lorvetro.nisgodrive.data.dto.error.Error error) {
        this.error = error;
    }

    public void setFuelingToken(String fuelingToken) {
        this.fuelingToken = fuelingToken;
    }

    public void setSocketId(String socketId) {
        this.socketId = socketId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * With no no-argument constructor, instances built by hand must supply all five values in the
     * order type, documentId, socketId, fuelingToken, error.
     */
    public CheckPinDto(String type, String documentId, String socketId, String fuelingToken, eu.lorvetro.nisgodrive.data.dto.error.Error error) {
        this.type = type;
        this.documentId = documentId;
        this.socketId = socketId;
        this.fuelingToken = fuelingToken;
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

    public String getFuelingToken() {
        return fuelingToken;
    }

    public eu.lorvetro.nisgodrive.data.dto.error.Error getError() {
        return error;
    }
}
