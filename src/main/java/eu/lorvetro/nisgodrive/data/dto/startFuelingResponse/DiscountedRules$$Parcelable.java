/*
 * Wraps a DiscountedRules so it can pass through an Android Parcel, copying its five private
 * fields by name through Parceler's InjectionUtil. write and read share one layout: an identity
 * int, then cardName, then totalPrice, realizedDiscount, ruleId and ruleDiscountPrice, where each
 * number is preceded by a presence flag. The IdentityCollection passed to both maps instances to
 * integer keys, so an instance already handled in the same pass is written or read only as its
 * key. The two methods must stay in step, since any change to the field order or encoding in one
 * makes the other misread every later value.
 */
package eu.lorvetro.nisgodrive.data.dto.startFuelingResponse;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DiscountedRules$$Parcelable implements Parcelable, ParcelWrapper<eu.lorvetro.nisgodrive.data.dto.startFuelingResponse.DiscountedRules> {

    /**
     * Android looks up this static field by name to unparcel the wrapper, and each
     * createFromParcel starts a new IdentityCollection, so keys from other parcels never resolve
     * here.
     */
    public static final Parcelable.Creator<DiscountedRules$$Parcelable> CREATOR = new Parcelable.Creator<DiscountedRules$$Parcelable>() {
        @Override
        public DiscountedRules$$Parcelable createFromParcel(Parcel parcel) {
            return new DiscountedRules$$Parcelable(DiscountedRules$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DiscountedRules$$Parcelable[] newArray(int size) {
            return new DiscountedRules$$Parcelable[size];
        }
    };

    private DiscountedRules discountedRules$$0;

    public DiscountedRules$$Parcelable(DiscountedRules discountedRules) {
        discountedRules$$0 = discountedRules;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(discountedRules$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes in exactly the order read consumes. Adding a field means adding it at the same
     * position in both methods.
     */
    public static void write(DiscountedRules discountedRules, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(discountedRules);
        // An instance already written in this pass is written only as its earlier key, and read
        // returns the object it already built for that key.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns a new key and returns it. That key is written before the fields so read
            // can register the object under it.
            parcel.writeInt(identityCollection.put(discountedRules));
            // Parcel.writeString accepts null, so cardName needs no presence flag, unlike the
            // numbers below.
            parcel.writeString(InjectionUtil.getField(String.class, DiscountedRules.class, discountedRules, "cardName"));
            // Each nullable number is written as a flag: -1 for null, or 1 followed by the value.
            // For example, totalPrice null writes only -1, and totalPrice 12.5 writes 1 then 12.5.
            if (InjectionUtil.getField(Double.class, DiscountedRules.class, discountedRules, "totalPrice") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(InjectionUtil.getField(Double.class, DiscountedRules.class, discountedRules, "totalPrice"));
            }
            if (InjectionUtil.getField(Double.class, DiscountedRules.class, discountedRules, "realizedDiscount") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(InjectionUtil.getField(Double.class, DiscountedRules.class, discountedRules, "realizedDiscount"));
            }
            if (InjectionUtil.getField(Integer.class, DiscountedRules.class, discountedRules, "ruleId") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // ruleId is unboxed to an int here, which the flag check above keeps from being
                // null.
                parcel.writeInt(InjectionUtil.getField(Integer.class, DiscountedRules.class, discountedRules, "ruleId"));
            }
            if (InjectionUtil.getField(Double.class, DiscountedRules.class, discountedRules, "ruleDiscountPrice") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(InjectionUtil.getField(Double.class, DiscountedRules.class, discountedRules, "ruleDiscountPrice"));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DiscountedRules getParcel() {
        return discountedRules$$0;
    }

    /**
     * Returns the instance already registered for the identity key if there is one. Otherwise it
     * builds a new one and fills its fields in write's order.
     */
    public static DiscountedRules read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key belongs to an object that is still being built, so reaching it again
            // means the object refers back to itself.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DiscountedRules) identityCollection.get(identity);
        }
        // The slot is reserved and then filled at once, so any later reference to this key
        // resolves to the new object.
        int key = identityCollection.reserve();
        DiscountedRules discountedRules = new DiscountedRules();
        identityCollection.put(key, discountedRules);
        InjectionUtil.setField(DiscountedRules.class, discountedRules, "cardName", parcel.readString());
        // The flag is read first, and the value is read only when the flag is not negative, so
        // null values take up no value slot in the stream.
        Double totalPrice = parcel.readInt() < 0 ? null : parcel.readDouble();
        InjectionUtil.setField(DiscountedRules.class, discountedRules, "totalPrice", totalPrice);
        Double realizedDiscount = parcel.readInt() < 0 ? null : parcel.readDouble();
        InjectionUtil.setField(DiscountedRules.class, discountedRules, "realizedDiscount", realizedDiscount);
        Integer ruleId = parcel.readInt() < 0 ? null : parcel.readInt();
        InjectionUtil.setField(DiscountedRules.class, discountedRules, "ruleId", ruleId);
        Double ruleDiscountPrice = parcel.readInt() < 0 ? null : parcel.readDouble();
        InjectionUtil.setField(DiscountedRules.class, discountedRules, "ruleDiscountPrice", ruleDiscountPrice);
        // Registers the object under the key read from the parcel, so later references in this
        // pass that carry that key return this same object.
        identityCollection.put(identity, discountedRules);
        return discountedRules;
    }
}
