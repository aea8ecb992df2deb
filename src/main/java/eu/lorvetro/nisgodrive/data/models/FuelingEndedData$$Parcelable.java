/*
 * Wraps a FuelingEndedData so it can travel in an Android Parcel. Parceler's IdentityCollection
 * lets each object be written once and referred to by number afterwards. write and read must
 * handle the fields in this same order: newLiterPrice, fuelType, literPrice, totalPrice,
 * realizedDiscount, location, the discountedRules list, fuelAmount, transactionId. List elements
 * go through DiscountedRules$$Parcelable with the same identity map, so a rule instance referenced
 * twice is written in full only once.
 */
package eu.lorvetro.nisgodrive.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import eu.lorvetro.nisgodrive.data.dto.startFuelingResponse.DiscountedRules;
import eu.lorvetro.nisgodrive.data.dto.startFuelingResponse.DiscountedRules$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FuelingEndedData$$Parcelable
    implements Parcelable, ParcelWrapper<eu.lorvetro.nisgodrive.data.models.FuelingEndedData>
{

    private FuelingEndedData fuelingEndedData$$0;
    /**
     * Each createFromParcel call starts a fresh identity map, just as writeToParcel does, so
     * numbering on both sides begins from the same empty state.
     */
    public static final Parcelable.Creator<eu.lorvetro.nisgodrive.data.models.FuelingEndedData$$Parcelable> CREATOR = new Parcelable.Creator<eu.lorvetro.nisgodrive.data.models.FuelingEndedData$$Parcelable>() {


        @Override
        public eu.lorvetro.nisgodrive.data.models.FuelingEndedData$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new eu.lorvetro.nisgodrive.data.models.FuelingEndedData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public eu.lorvetro.nisgodrive.data.models.FuelingEndedData$$Parcelable[] newArray(int size) {
            return new eu.lorvetro.nisgodrive.data.models.FuelingEndedData$$Parcelable[size] ;
        }

    }
    ;

    public FuelingEndedData$$Parcelable(FuelingEndedData fuelingEndedData) {
        this.fuelingEndedData$$0 = fuelingEndedData;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(fuelingEndedData$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an identity number first. If getKey already knows the object, only that number is
     * written and the method stops. Otherwise the object is registered, its new number written,
     * and then every field.
     */
    public static void write(FuelingEndedData fuelingEndedData,android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(fuelingEndedData);
        if (identity != (-1)) {
            parcel .writeInt(identity);
            return ;
        }
        int newIdentity = identityMap .put(fuelingEndedData);
        parcel .writeInt(newIdentity);
        parcel .writeString(fuelingEndedData .newLiterPrice);
        parcel .writeString(fuelingEndedData .fuelType);
        parcel .writeString(fuelingEndedData .literPrice);
        parcel .writeString(fuelingEndedData .totalPrice);
        parcel .writeString(fuelingEndedData .realizedDiscount);
        parcel .writeString(fuelingEndedData .location);
        // The field is private, so it is reached by reflection under the exact name
        // discountedRules, and renaming it breaks both write and read. A null list is written as
        // -1; otherwise the size comes first and then each element, so two rules give 2, rule,
        // rule.
        if (((List) (InjectionUtil .getField(new org.parceler.InjectionUtil.GenericType<List<DiscountedRules>>(), FuelingEndedData.class, fuelingEndedData, "discountedRules"))) == null) {
            parcel .writeInt((-1));
        } else {
            parcel .writeInt(((List) (InjectionUtil .getField(new org.parceler.InjectionUtil.GenericType<List<DiscountedRules>>(), FuelingEndedData.class, fuelingEndedData, "discountedRules"))).size());
            for (DiscountedRules discountedRules : ((List<DiscountedRules>) (InjectionUtil .getField(new org.parceler.InjectionUtil.GenericType<List<DiscountedRules>>(), FuelingEndedData.class, fuelingEndedData, "discountedRules")))) {
                DiscountedRules$$Parcelable.write(discountedRules, parcel, flags, identityMap);
            }
        }
        parcel .writeString(fuelingEndedData .fuelAmount);
        parcel .writeString(fuelingEndedData .transactionId);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public eu.lorvetro.nisgodrive.data.models.FuelingEndedData getParcel() {
        return fuelingEndedData$$0;
    }

    /**
     * Mirrors write: the first int is the identity, and an identity already in the map returns the
     * existing instance, so repeated references come back as the same object.
     */
    public static eu.lorvetro.nisgodrive.data.models.FuelingEndedData read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A reserved slot that is still unfilled means this object is still being built
            // further up the call chain, so reading cannot continue.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((FuelingEndedData) identityMap .get(identity));
        }
        // Reserves a slot and stores the empty instance under it before reading any field; this
        // step needs the public no-argument constructor of FuelingEndedData.
        int reservation = identityMap .reserve();
        FuelingEndedData fuelingEndedData = new FuelingEndedData();
        identityMap .put(reservation, fuelingEndedData);
        fuelingEndedData .newLiterPrice = parcel .readString();
        fuelingEndedData .fuelType = parcel .readString();
        fuelingEndedData .literPrice = parcel .readString();
        fuelingEndedData .totalPrice = parcel .readString();
        fuelingEndedData .realizedDiscount = parcel .readString();
        fuelingEndedData .location = parcel .readString();
        int listSize = parcel .readInt();
        List<DiscountedRules> list;
        // -1 restores null rather than an empty list, so null and empty each come back as written.
        if (listSize < 0) {
            list = null;
        } else {
            list = new ArrayList<DiscountedRules>(listSize);
            for (int i = 0; (i <listSize); i ++) {
                DiscountedRules discountedRules;
                discountedRules = DiscountedRules$$Parcelable.read(parcel, identityMap);
                list .add(discountedRules);
            }
        }
        InjectionUtil.setField(FuelingEndedData .class, fuelingEndedData, "discountedRules", list);
        fuelingEndedData .fuelAmount = parcel .readString();
        fuelingEndedData .transactionId = parcel .readString();
        // Registers the finished object under the identity read from the parcel, so later
        // references to that number resolve to it.
        identityMap .put(identity, fuelingEndedData);
        return fuelingEndedData;
    }

}
