/*
 * Models a receipt of type purchase, return or order, readable from JSON and writable to an
 * Android Parcel. The constructor derives total and numProducts from the lines and the delivery
 * cost. Neither value is serialized; both are recomputed on every construction, whether it comes
 * from the JSON adapter or from Creator. writeToParcel and Creator.createFromParcel must agree
 * field by field on order and on the flag ints used for nullable values.
 */
package com.talrarix.myhome.data.model.receipt;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Receipt implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild receipts written by writeToParcel.
     */
    public static final Parcelable.Creator CREATOR = new Receipt.Creator();
    private final int bu;
    private final String storeName;
    private final Integer cashRegister;
    private final int number;
    private final long date;
    private final Type type;
    private final Float deliveryCost;
    private final List<ReceiptLine> lines;
    private final boolean isCoOwner;
    /**
     * Neither JSON nor the parcel carries this value; the constructor rebuilds it from the lines
     * each time.
     */
    private final transient float total;
    private final transient int numProducts;

    public Receipt(int bu, String storeName, @Json(name = "numCai") Integer cashRegister,
            @Json(name = "numTicket") int number, @Json(name = "dateTicket") long date, Type type, Float deliveryCost,
            List<ReceiptLine> lines, @Json(name = "coOwner") boolean isCoOwner) {
        if (type == null) {
            Intrinsics.checkNotNullParameter(null, "type");
            throw null;
        }
        if (lines == null) {
            Intrinsics.checkNotNullParameter(null, "lines");
            throw null;
        }
        this.bu = bu;
        this.storeName = storeName;
        this.cashRegister = cashRegister;
        this.number = number;
        this.date = date;
        this.type = type;
        this.deliveryCost = deliveryCost;
        this.lines = lines;
        this.isCoOwner = isCoOwner;
        // Total is the sum of line amounts plus the delivery cost, with a null delivery cost
        // counted as zero. Lines of 2.5 and 4.0 with a delivery cost of 1.5 give 8.0, and no lines
        // with no delivery cost give 0.0.
        List<Float> amounts = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(lines, 10));
        for (ReceiptLine line : lines) {
            amounts.add(line.getTotalAmount());
        }
        float sum = 0.0F;
        for (Float amount : amounts) {
            sum += amount.floatValue();
        }
        Float delivery = this.deliveryCost;
        total = sum + (delivery != null ? delivery.floatValue() : 0.0F);
        // This sums line quantities rather than counting lines, so lines with quantities 2 and 3
        // give 5.
        int quantity = 0;
        for (ReceiptLine line : this.lines) {
            quantity += line.getQuantity();
        }
        numProducts = quantity;
    }

    public final int getBu() {
        return bu;
    }

    public final Integer getCashRegister() {
        return cashRegister;
    }

    public final long getDate() {
        return date;
    }

    public final Float getDeliveryCost() {
        return deliveryCost;
    }

    public final List<ReceiptLine> getLines() {
        return lines;
    }

    public final int getNumProducts() {
        return numProducts;
    }

    public final int getNumber() {
        return number;
    }

    public final String getStoreName() {
        return storeName;
    }

    public final float getTotal() {
        return total;
    }

    public final Type getType() {
        return type;
    }

    public final boolean isCoOwner() {
        return isCoOwner;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }
        parcel.writeInt(bu);
        parcel.writeString(storeName);
        Integer cashRegister = this.cashRegister;
        // A nullable value is written as a 1 flag followed by the value, or as a lone 0 when null.
        // Creator reads the flag first to know whether a value follows.
        if (cashRegister != null) {
            parcel.writeInt(1);
            parcel.writeInt(cashRegister);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(number);
        parcel.writeLong(date);
        // The enum is stored by its name, so renaming a Type constant stops old parcels from
        // reading back.
        parcel.writeString(type.name());
        Float deliveryCost = this.deliveryCost;
        if (deliveryCost != null) {
            parcel.writeInt(1);
            parcel.writeFloat(deliveryCost);
        } else {
            parcel.writeInt(0);
        }
        Collection<ReceiptLine> lines = this.lines;
        // The count goes first so Creator knows how many lines to read.
        parcel.writeInt(lines.size());
        for (ReceiptLine line : lines) {
            line.writeToParcel(parcel, 0);
        }
        parcel.writeInt(isCoOwner ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter(null, "in");
                throw null;
            }
            int bu = parcel.readInt();
            String storeName = parcel.readString();
            Integer cashRegister = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            int number = parcel.readInt();
            long date = parcel.readLong();
            // An unknown or null name makes Enum.valueOf throw instead of producing a receipt.
            Type type = Enum.valueOf(Type.class, parcel.readString());
            Float deliveryCost = parcel.readInt() != 0 ? Float.valueOf(parcel.readFloat()) : null;
            int size = parcel.readInt();
            ArrayList<ReceiptLine> lines = new ArrayList<>(size);
            // Counts size down to zero, reading one ReceiptLine per pass.
            for (; size != 0; size--) {
                lines.add((ReceiptLine) ReceiptLine.CREATOR.createFromParcel(parcel));
            }
            boolean isCoOwner = parcel.readInt() != 0;
            // Going through the constructor recomputes total and numProducts instead of reading
            // them.
            return new Receipt(bu, storeName, cashRegister, number, date, type, deliveryCost, lines, isCoOwner);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Receipt[size];
        }
    }

    public enum Type {
        PURCHASE,
        RETURN,
        ORDER
    }
}
