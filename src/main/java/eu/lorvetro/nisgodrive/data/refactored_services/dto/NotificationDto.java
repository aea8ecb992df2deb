/*
 * Carries one text string; its JSON name comes from a Gson annotation, while the sibling wrapper
 * maps its names through Moshi.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@NoArgsConstructor
@AllArgsConstructor
@Getter
public class NotificationDto {
    @SerializedName(value = "text")
    private String text;
}
