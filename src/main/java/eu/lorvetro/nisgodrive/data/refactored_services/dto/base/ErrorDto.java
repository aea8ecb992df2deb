/*
 * Holds an error's message, status, errorCode and stack; with no name annotations, JSON keys must
 * match these field names exactly.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto.base;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@AllArgsConstructor
@Getter
@Setter
@FieldDefaults(level = AccessLevel.PRIVATE)
public class ErrorDto {
     private String message;
     private Integer status;
     private Integer errorCode;
     private String stack;
}
