/*
 * Generic envelope whose results is a List of T, alongside type, documentId, socketId and an
 * Error.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto.base;

import com.squareup.moshi.Json;

import eu.lorvetro.nisgodrive.data.dto.error.Error;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@AllArgsConstructor
@Getter
@Setter
@FieldDefaults(level = AccessLevel.PRIVATE)
public class SuccessListResponse<T> {
    @Json(name = "type")
    private String type;
    @Json(name = "documentId")
    private String documentId;
    @Json(name = "socketId")
    private String socketId;
    /**
     * Because T is erased, a Moshi adapter for this class needs the full parameterized type to
     * decode the elements into T.
     */
    @Json(name = "results")
    private List<T> results;
    @Json(name = "error")
    private Error error;
}
