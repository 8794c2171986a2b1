/*
 * Models the two forms a card's code can take, a plain reference string or a barcode value with
 * its symbology from CodeTypeEnum, as Parcelable subclasses of one abstract base so either can
 * travel inside an Android Parcel. Each subclass writes its fields in a fixed order in
 * writeToParcel, and its nested Creator reads them back in that same order, so the two methods
 * must change together. Constructors reject null arguments with an exception, and that includes a
 * null string read back from a parcel.
 */
package com.talrarix.myhome.data.model.loyalty;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a possibility for the type of code of a card
 */
public abstract class CardCodeType implements Parcelable {
    private CardCodeType() {
    }

    /**
     * Subclasses chain here with a null marker; the argument is ignored and only the private
     * no-argument constructor runs.
     */
    public CardCodeType(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Represents a card identified by a reference
     */
    public static final class Reference extends CardCodeType {

        private final String value;

        public Reference(String value) {
            super(null);
            if (value == null) {
                Intrinsics.checkNotNullParameter(null, "value");
                throw null;
            }
            this.value = value;
        }

        public final String getValue() {
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;
            }
            // One string is the whole parcel payload, and Creator.createFromParcel reads exactly
            // this one back.
            parcel.writeString(this.value);
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild instances from a parcel.
         */
        public static final Parcelable.Creator CREATOR = new CardCodeType.Reference.Creator();

        public static final class Creator implements Parcelable.Creator {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                if (parcel == null) {
                    Intrinsics.checkNotNullParameter(null, "in");
                    throw null;
                }
                return new CardCodeType.Reference(parcel.readString());
            }

            @Override
            public final Object[] newArray(int size) {
                return new CardCodeType.Reference[size];
            }
        }
    }

    public static final class Barcode extends CardCodeType {

        public static final Parcelable.Creator CREATOR = new CardCodeType.Barcode.Creator();

        private final String value;

        private final CodeTypeEnum codeType;

        public Barcode(String value, CodeTypeEnum codeType) {
            super(null);

            if (value == null) {
                Intrinsics.checkNotNullParameter(null, "value");
                throw null;
            }
            if (codeType == null) {
                Intrinsics.checkNotNullParameter(null, "codeType");
                throw null;
            }

            this.value = value;
            this.codeType = codeType;
        }

        public final CodeTypeEnum getCodeType() {
            return this.codeType;
        }

        public final String getValue() {
            return this.value;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;
            }
            parcel.writeString(this.value);
            // The enum is stored by its constant name, for example EAN_13 rather than the Json
            // name EAN13. It must follow value because the Creator reads the strings in that
            // order.
            parcel.writeString(this.codeType.name());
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
                // Arguments are evaluated left to right, so the value string is read before the
                // code type name; an unknown name makes Enum.valueOf throw
                // IllegalArgumentException.
                return new CardCodeType.Barcode(parcel.readString(),
                        Enum.valueOf(CodeTypeEnum.class, parcel.readString()));
            }

            @Override
            public final Object[] newArray(int size) {
                return new CardCodeType.Barcode[size];
            }
        }
    }
}
