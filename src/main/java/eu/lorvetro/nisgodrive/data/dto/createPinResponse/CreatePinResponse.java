package eu.lorvetro.nisgodrive.data.dto.createPinResponse;

import com.squareup.moshi.Json;

import eu.lorvetro.nisgodrive.data.dto.error.Error;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class CreatePinResponse {

    @Json(name = "type")
    private String type;
    @Json(name = "documentId")
    private String documentId;
    @Json(name = "socketId")
    private String socketId;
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

    public Error getError() {
        return error;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("type", type).append("documentId", documentId).append("socketId", socketId).append("error", error).toString();
    }
}
