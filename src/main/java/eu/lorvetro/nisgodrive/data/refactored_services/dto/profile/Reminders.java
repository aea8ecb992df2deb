/*
 * Gson-mapped reminder settings for three documents, each a Document holding a date string and a
 * Reminder of four flags. Document and Reminder are Parcelable, but the outer Reminders is not, so
 * only the nested objects can go into a Parcel. Each Parcelable writes and reads its fields in one
 * fixed order, and the constructor taking a Parcel must mirror writeToParcel exactly. toString in
 * all three classes hands the object to App.t.g.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto.profile;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import eu.lorvetro.nisgodrive.App;

import com.google.gson.annotations.SerializedName;

/**
 * Each of the three Document fields stays null when the JSON lacks its key, because Gson leaves
 * unmatched fields unset.
 */
public class Reminders {
    @SerializedName("insurancePolicy")
    private Document insurancePolicy;

    @SerializedName("licence")
    private Document licence;

    @SerializedName("vehicleLicence")
    private Document vehicleLicence;

    public Document getInsurancePolicy() {
        return insurancePolicy;
    }

    public Document getLicence() {
        return licence;
    }

    public Document getVehicleLicence() {
        return vehicleLicence;
    }

    public void setInsurancePolicy(Document insurancePolicy) {
        this.insurancePolicy = insurancePolicy;
    }

    public void setLicence(Document licence) {
        this.licence = licence;
    }

    public void setVehicleLicence(Document vehicleLicence) {
        this.vehicleLicence = vehicleLicence;
    }

    @NonNull
    @Override
    public String toString() { return App.t.g(this); }

    public static class Document implements Parcelable {

        @SerializedName("date")
        private String date;

        @SerializedName("duration")
        private Reminder duration;

        public Document() {
        }

        /**
         * Reads duration before date because writeToParcel writes them in that order; changing the
         * order on only one side would misread the Parcel. readParcelable gives back null if a
         * null duration was written.
         */
        public Document(Parcel in) {
            this.duration = in.readParcelable(Reminder.class.getClassLoader());
            this.date = in.readString();
        }

        public String getDate() {
            return date;
        }

        public Reminder getDuration() {
            return duration;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDuration(Reminder duration) {
            this.duration = duration;
        }

        @NonNull
        @Override
        public String toString() { return App.t.g(this); }

        /**
         * Lets Android rebuild a Document from a Parcel by delegating to the Parcel constructor.
         */
        public static final Creator<Document> CREATOR = new Creator<Document>() {
            @Override
            public Document createFromParcel(Parcel in) {
                return new Document(in);
            }

            @Override
            public Document[] newArray(int size) {
                return new Document[size];
            }
        };

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Reminder is written through its own writeToParcel first, then the date string.
            dest.writeParcelable(duration, flags);
            dest.writeString(date);
        }
    }

    /**
     * The four flags are independent booleans; no setter or constructor keeps them exclusive, so
     * several can be true at once.
     */
    public static class Reminder implements Parcelable {
        @SerializedName("month")
        private boolean month;

        @SerializedName("twoWeeks")
        private boolean twoWeeks;

        @SerializedName("oneWeek")
        private boolean oneWeek;

        @SerializedName("none")
        private boolean none;

        public Reminder() {
        }

        public Reminder(boolean month, boolean twoWeeks, boolean oneWeek, boolean none) {
            this.month = month;
            this.twoWeeks = twoWeeks;
            this.oneWeek = oneWeek;
            this.none = none;
        }

        /**
         * Copies the four flags one by one into a separate Reminder, so changes to the copy do not
         * touch the source.
         */
        public Reminder(@NonNull Reminder content) {
            month = content.isMonth();
            twoWeeks = content.isTwoWeeks();
            oneWeek = content.isOneWeek();
            none = content.isNone();
        }

        /**
         * Reads one byte per flag in the order month, twoWeeks, oneWeek, none; any nonzero byte
         * counts as true.
         */
        public Reminder(Parcel in) {
            month = in.readByte() != 0;
            twoWeeks = in.readByte() != 0;
            oneWeek = in.readByte() != 0;
            none = in.readByte() != 0;
        }

        public boolean isMonth() {
            return month;
        }

        public boolean isNone() {
            return none;
        }

        public boolean isOneWeek() {
            return oneWeek;
        }

        public boolean isTwoWeeks() {
            return twoWeeks;
        }

        public void setMonth(boolean month) {
            this.month = month;
        }

        public void setNone(boolean none) {
            this.none = none;
        }

        public void setOneWeek(boolean oneWeek) {
            this.oneWeek = oneWeek;
        }

        public void setTwoWeeks(boolean twoWeeks) {
            this.twoWeeks = twoWeeks;
        }

        @NonNull
        @Override
        public String toString() { return App.t.g(this); }

        public static final Creator<Reminder> CREATOR = new Creator<Reminder>() {
            @Override
            public Reminder createFromParcel(Parcel in) {
                return new Reminder(in);
            }

            @Override
            public Reminder[] newArray(int size) {
                return new Reminder[size];
            }
        };

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each flag becomes one byte, 1 or 0. For example, with only month true this writes 1,
            // 0, 0, 0, matching the read order in the Parcel constructor.
            dest.writeByte((byte) (month ? 1 : 0));
            dest.writeByte((byte) (twoWeeks ? 1 : 0));
            dest.writeByte((byte) (oneWeek ? 1 : 0));
            dest.writeByte((byte) (none ? 1 : 0));
        }
    }


}
