/*
 * Reply to a spinner-list request. It holds the envelope fields plus a list of strings as results.
 * Moshi maps each field by key, and the getters read them back.
 */
package eu.lorvetro.nisgodrive.data.dto.myCarSpinnerListResponse;

import com.squareup.moshi.Json;

import eu.lorvetro.nisgodrive.data.dto.error.Error;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class MyCarSpinnerListResponse {

    @Json(name = "type")
    private String type;
    @Json(name = "documentId")
    private String documentId;
    @Json(name = "socketId")
    private String socketId;
    /**
     * The values of the field the request named, in the order the server sent them.
     */
    @Json(name = "results")
    private List<String> results;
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

    /**
     * Returns null when the reply has no "results" key, because the field has no initializer and
     * Moshi only sets keys it finds; check before iterating.
     */
    public List<String> getResults() {
        return results;
    }

    public Error getError() {
        return error;
    }

    @Override
    public String toString() {
        // The list prints in ToStringBuilder's default form, for example results=[A, B], next to
        // the other four fields.
        return new ToStringBuilder(this).append("type", type).append("documentId", documentId).append("socketId", socketId).append("results", results).append("error", error).toString();
    }
}
