/*
 * Reply to a PIN entry. It has the usual envelope of type, documentId, socketId and error, plus a
 * fuelingToken. Moshi fills every field from the JSON key of the same name. There are no setters,
 * so values only come from parsing and are read through getters.
 */
package eu.lorvetro.nisgodrive.data.dto.enterPinResponse;

import com.squareup.moshi.Json;

import eu.lorvetro.nisgodrive.data.dto.error.Error;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class EnterPinResponse {

    @Json(name = "type")
    private String type;
    @Json(name = "documentId")
    private String documentId;
    @Json(name = "socketId")
    private String socketId;
    /**
     * Sent with a Success reply; the caller stores it for the fueling that follows.
     */
    @Json(name = "fuelingToken")
    private String fuelingToken;
    @Json(name = "error")
    private Error error;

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

    public Error getError() {
        return error;
    }

    @Override
    public String toString() {
        // Lists all five fields in ToStringBuilder's default style, fuelingToken included, so the
        // token appears in any printed reply.
        return new ToStringBuilder(this).append("type", type).append("documentId", documentId).append("socketId", socketId).append("fuelingToken", fuelingToken).append("error", error).toString();
    }
}
