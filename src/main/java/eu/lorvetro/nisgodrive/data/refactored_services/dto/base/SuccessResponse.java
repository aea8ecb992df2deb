/*
 * Generic envelope carrying one results value of type T, plus type, documentId, socketId and an
 * Error; Lombok's @ToString renders all five fields.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto.base;

import com.squareup.moshi.Json;

import eu.lorvetro.nisgodrive.data.dto.error.Error;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

@AllArgsConstructor
@Getter
@Setter
@ToString
@FieldDefaults(level = AccessLevel.PRIVATE)
public class SuccessResponse<T> {
    @Json(name = "type")
    private String type;
    @Json(name = "documentId")
    private String documentId;
    @Json(name = "socketId")
    private String socketId;
    @Json(name = "results")
    private T results;
    @Json(name = "error")
    private Error error;
}
