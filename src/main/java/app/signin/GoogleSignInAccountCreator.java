package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads a GoogleSignInAccount from a SafeParcel. Field ids 1 to 12 fill the constructor arguments
 * in order, and other ids are skipped.
 */
public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the position where this object ends. Fields are read until the
        // parcel reaches it.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Uri uri = null;
        String str5 = null;
        String str6 = null;
        ArrayList arrayList = null;
        String str7 = null;
        String str8 = null;
        // Fields missing from the parcel keep these defaults: null, or 0 for the int and the long.
        long j = 0;
        int i = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header, which hold the field id.
            switch ((char) readHeader) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    continue;
                case 2:
                    str = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                case 3:
                    str2 = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                case 4:
                    str3 = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                case 5:
                    str4 = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                case 6:
                    uri = SafeParcelReader.createParcelable(parcel, readHeader, Uri.CREATOR);
                    continue;
                case 7:
                    str5 = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                case 8:
                    j = SafeParcelReader.readLong(parcel, readHeader);
                    continue;
                case 9:
                    str6 = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                case 10:
                    arrayList = SafeParcelReader.createTypedList(parcel, readHeader, Scope.CREATOR);
                    continue;
                case 11:
                    str7 = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                case 12:
                    str8 = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                default:
                    // Unknown ids are skipped, so parcels carrying extra fields still read.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    continue;
            }
        }
        // Checks that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new GoogleSignInAccount(i, str, str2, str3, str4, uri, str5, j, str6, arrayList, str7, str8);
    }
}
