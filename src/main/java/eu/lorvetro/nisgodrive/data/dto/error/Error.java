package eu.lorvetro.nisgodrive.data.dto.error;

import com.squareup.moshi.Json;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * The error object of a socket reply. status and errorCode are boxed, so a key the server left out
 * reads as null; callers null-check status but unbox errorCode directly.
 */
public class Error {

    @Json(name = "message")
    private String message;
    @Json(name = "status")
    private Integer status;
    @Json(name = "errorCode")
    private Integer errorCode;

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("message", message).append("status", status).append("errorCode", errorCode).toString();
    }
}
