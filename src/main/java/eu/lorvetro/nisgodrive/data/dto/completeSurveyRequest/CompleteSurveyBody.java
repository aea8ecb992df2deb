/*
 * Survey answer body: both constructors set transaction and score, and only the three-argument one
 * sets the comment text.
 */
package eu.lorvetro.nisgodrive.data.dto.completeSurveyRequest;

import com.squareup.moshi.Json;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Without a comment, text stays null and Moshi leaves the key out.
 */
public class CompleteSurveyBody {

    @Json(name = "transaction")
    private String transaction;
    /**
     * An Integer rather than an int, so a null score is also left out of the JSON instead of being
     * sent as zero.
     */
    @Json(name = "score")
    private Integer score;
    @Json(name = "text")
    private String text;

    public CompleteSurveyBody(String transaction, Integer score) {
        this.transaction = transaction;
        this.score = score;
    }

    public CompleteSurveyBody(String transaction, Integer score, String text) {
        this.transaction = transaction;
        this.score = score;
        this.text = text;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("transaction", transaction).append("score", score).append("text", text).toString();
    }
}
