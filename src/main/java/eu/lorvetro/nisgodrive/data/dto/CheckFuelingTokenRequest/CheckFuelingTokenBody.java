/*
 * Request body carrying a single fuelingToken string, which Moshi maps to the JSON key of the same
 * name. toString renders it through ToStringBuilder.
 */
package eu.lorvetro.nisgodrive.data.dto.CheckFuelingTokenRequest;

import com.squareup.moshi.Json;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class CheckFuelingTokenBody {

    /**
     * The annotation fixes the JSON key, so renaming the Java field would not change the wire
     * format.
     */
    @Json(name = "fuelingToken")
    private String fuelingToken;

    public CheckFuelingTokenBody(String fuelingToken) {
        this.fuelingToken = fuelingToken;
    }

    public String getFuelingToken() {
        return fuelingToken;
    }

    public void setFuelingToken(String fuelingToken) {
        this.fuelingToken = fuelingToken;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("fuelingToken",
                fuelingToken).toString();
    }
}
