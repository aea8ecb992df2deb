/*
 * Response carrying a user profile. It has the same type, documentId, socketId and error fields as
 * the fueling-token and email-activation responses, plus results holding a GetUserProfileDto.
 * Moshi maps each field by its annotated JSON name, and a missing key leaves that field null.
 * Unlike those responses it does not override toString, so printing it shows the default Object
 * form.
 */
package eu.lorvetro.nisgodrive.data.dto.GetUserProfileResponse;

import com.squareup.moshi.Json;

import eu.lorvetro.nisgodrive.data.dto.error.Error;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.profile.GetUserProfileDto;

@SuppressWarnings({
        "unused",
        "RedundantSuppression"
})
public class GetUserProfileResponse {

    @Json(name = "type")
    private String type;
    @Json(name = "documentId")
    private String documentId;
    @Json(name = "socketId")
    private String socketId;
    // Nested JSON object decoded into GetUserProfileDto; null if the results key is absent.
    @Json(name = "results")
    private GetUserProfileDto results;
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

    public GetUserProfileDto getResults() {
        return results;
    }

    public void setResults(GetUserProfileDto results) {
        this.results = results;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

}
