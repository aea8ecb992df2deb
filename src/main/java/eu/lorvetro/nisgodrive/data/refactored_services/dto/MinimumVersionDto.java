package eu.lorvetro.nisgodrive.data.refactored_services.dto;

import com.squareup.moshi.Json;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.experimental.FieldDefaults;

/**
 * The oldest app version the server still accepts, as dotted text such as "2.3.10".
 */
@Getter
@FieldDefaults(level = AccessLevel.PRIVATE)
public class MinimumVersionDto {
    @Json(name = "android")
    String android;
}
