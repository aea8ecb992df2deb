/*
 * Envelope for a reply that carries only a type, a socketId and an ErrorDto, unlike the generic
 * response classes, which use the imported Error type.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto.base;

import com.squareup.moshi.Json;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@AllArgsConstructor
@Getter
@Setter
@FieldDefaults(level = AccessLevel.PRIVATE)
public class SuccessErrorResponse{
    @Json(name = "type")
    private String type;
    @Json(name = "socketId")
    private String socketId;
    @Json(name = "error")
    private ErrorDto error;
}
