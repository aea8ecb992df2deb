/*
 * Moves a QrCode through an Android Parcel using Parceler's identity scheme. writeToParcel passes
 * the wrapped object to the static write, and CREATOR rebuilds it through the static read. Both
 * methods take an IdentityCollection for one pass, so an object met again is written as a bare
 * identity int and read back as the same instance.
 */
package eu.lorvetro.nisgodrive.data.models;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps QrCode as a Parcelable. write and read keep the same field order: company, pj, name,
 * address, location, latitude, longitude, fp, fuelingToken. Each boxed number is preceded by a
 * flag, -1 for null and 1 for a value.
 */
public class QrCode$$Parcelable
    implements Parcelable, ParcelWrapper<eu.lorvetro.nisgodrive.data.models.QrCode>
{

    private QrCode qrCode$$0;
    public static final Parcelable.Creator<eu.lorvetro.nisgodrive.data.models.QrCode$$Parcelable> CREATOR = new Parcelable.Creator<eu.lorvetro.nisgodrive.data.models.QrCode$$Parcelable>() {


        @Override
        public eu.lorvetro.nisgodrive.data.models.QrCode$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each unparcel starts with an empty IdentityCollection, so identities never carry
            // over from one parcel to another.
            return new eu.lorvetro.nisgodrive.data.models.QrCode$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public eu.lorvetro.nisgodrive.data.models.QrCode$$Parcelable[] newArray(int size) {
            return new eu.lorvetro.nisgodrive.data.models.QrCode$$Parcelable[size] ;
        }

    }
    ;

    public QrCode$$Parcelable(QrCode qrCode) {
        this.qrCode$$0 = qrCode;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(qrCode$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(QrCode qrCode,android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this pass. Any other value is a back
        // reference, so only that int goes out and the nine fields are skipped.
        int identity = identityMap .getKey(qrCode);
        if (identity != (-1)) {
            parcel .writeInt(identity);
            return ;
        }
        int newIdentity = identityMap .put(qrCode);
        parcel .writeInt(newIdentity);
        parcel .writeString(qrCode .company);
        parcel .writeString(qrCode .pj);
        parcel .writeString(qrCode .name);
        parcel .writeString(qrCode .address);
        parcel .writeString(qrCode .location);
        // A null Double cannot go through writeDouble, hence the flag: null writes only -1, while
        // 44.8 writes 1 and then 44.8.
        if (qrCode .latitude == null) {
            parcel .writeInt((-1));
        } else {
            parcel .writeInt(1);
            parcel .writeDouble(qrCode .latitude);
        }
        if (qrCode .longitude == null) {
            parcel .writeInt((-1));
        } else {
            parcel .writeInt(1);
            parcel .writeDouble(qrCode .longitude);
        }
        if (qrCode .fp == null) {
            parcel .writeInt((-1));
        } else {
            parcel .writeInt(1);
            parcel .writeInt(qrCode .fp);
        }
        parcel .writeString(qrCode .fuelingToken);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public eu.lorvetro.nisgodrive.data.models.QrCode getParcel() {
        return qrCode$$0;
    }

    public static eu.lorvetro.nisgodrive.data.models.QrCode read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A reserved identity belongs to an object still being built further up this same
            // read. Returning it would hand out a half-filled QrCode, so Parceler throws instead.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((QrCode) identityMap .get(identity));
        }
        // The empty instance is registered before its fields are read so that nested references
        // could resolve to it. QrCode's own fields are only strings and boxed numbers.
        int reservation = identityMap .reserve();
        QrCode qrCode = new QrCode();
        identityMap .put(reservation, qrCode);
        qrCode .company = parcel .readString();
        qrCode .pj = parcel .readString();
        qrCode .name = parcel .readString();
        qrCode .address = parcel .readString();
        qrCode .location = parcel .readString();
        // Each flag is read before its value, in the order write put them: -1 yields null, and 1
        // means the next number is read.
        qrCode .latitude = parcel .readInt() < 0 ? null : parcel .readDouble();
        qrCode .longitude = parcel .readInt() < 0 ? null : parcel .readDouble();
        qrCode .fp = parcel .readInt() < 0 ? null : parcel .readInt();
        qrCode .fuelingToken = parcel .readString();
        // Files the finished instance under the identity read from the parcel, so later back
        // references to that identity return this object.
        identityMap .put(identity, qrCode);
        return qrCode;
    }

}
