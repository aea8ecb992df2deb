package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;
import lombok.ToString;

@ToString
public class CompleteSurveyEvent {

    @Json(name = "transaction")
    private String transaction;

    @Json(name = "score")
    private Integer score;

    @Json(name = "text")
    private String text;

    @Generated
    public void setScore(final Integer score) {
        this.score = score;
    }

    @Generated
    public void setText(final String text) {
        this.text = text;
    }

    @Generated
    public void setTransaction(final String transaction) {
        this.transaction = transaction;
    }

    @Generated
    public CompleteSurveyEvent() {
    }

    @Generated
    public CompleteSurveyEvent(final String transaction, final Integer score, final String text) {
        this.transaction = transaction;
        this.score = score;
        this.text = text;
    }

    @Generated
    public String getTransaction() {
        return this.transaction;
    }

    @Generated
    public Integer getScore() {
        return this.score;
    }

    @Generated
    public String getText() {
        return this.text;
    }
}
