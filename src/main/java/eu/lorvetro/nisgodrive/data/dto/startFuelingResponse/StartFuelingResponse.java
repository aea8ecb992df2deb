/*
 * Holds a start-fueling reply: a type, a document id, a socket id, a StartFuelingDto results
 * payload and an Error. Moshi binds each field by its @Json key, and the accessors only store and
 * return values.
 */
package eu.lorvetro.nisgodrive.data.dto.startFuelingResponse;

import com.squareup.moshi.Json;

import eu.lorvetro.nisgodrive.data.dto.error.Error;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.fueling.StartFuelingDto;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class StartFuelingResponse {

    @Json(name = "type")
    private String type;
    @Json(name = "documentId")
    private String documentId;
    @Json(name = "socketId")
    private String socketId;
    /**
     * results and error are separate fields, and nothing here requires exactly one of them to be
     * set, so callers must check each for null.
     */
    @Json(name = "results")
    private StartFuelingDto results;
    /**
     * Error here is eu.lorvetro.nisgodrive.data.dto.error.Error. The single-type import shadows
     * java.lang.Error throughout this file.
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

    public StartFuelingDto getResults() {
        return results;
    }

    public void setResults(StartFuelingDto results) {
        this.results = results;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    /**
     * results and error are rendered through their own toString methods, and a null field shows as
     * the builder's null text.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("type", type)
                .append("documentId", documentId)
                .append("socketId", socketId)
                .append("results", results)
                .append("error", error)
                .toString();
    }
}
