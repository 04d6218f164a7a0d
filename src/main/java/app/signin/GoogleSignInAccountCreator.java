/*
 * Rebuilds a GoogleSignInAccount from a SafeParcel-encoded Parcel. It reads tagged fields one by
 * one until the object's end offset, so field order in the parcel does not matter. Any field that
 * is absent keeps its default of null or 0. Unknown tags are skipped, and at the end the reader
 * checks that it stopped exactly at the object's boundary.
 */
package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // The array is typed as GoogleSignInAccount[], so a Parcelable array read can hold the
        // objects without a cast failure.
        return new GoogleSignInAccount[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position just past this object, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        String obfuscatedIdentifier = null;
        ArrayList grantedScopes = null;
        String givenName = null;
        String familyName = null;
        long expirationTimeSecs = 0;
        // 0 is kept if tag 1 is absent.
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, which hold the field id. For
            // example, a header of 0x00100004 selects case 4 (email). The full header is still
            // passed to each reader.
            switch ((char) header) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 2:
                    id = SafeParcelReader.createString(parcel, header);
                    continue;
                case 3:
                    idToken = SafeParcelReader.createString(parcel, header);
                    continue;
                case 4:
                    email = SafeParcelReader.createString(parcel, header);
                    continue;
                case 5:
                    displayName = SafeParcelReader.createString(parcel, header);
                    continue;
                case 6:
                    photoUrl = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    continue;
                case 7:
                    serverAuthCode = SafeParcelReader.createString(parcel, header);
                    continue;
                case 8:
                    expirationTimeSecs = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 9:
                    obfuscatedIdentifier = SafeParcelReader.createString(parcel, header);
                    continue;
                case 10:
                    // Scopes are read as a typed list of Scope, and the list stays null when tag
                    // 10 is absent.
                    grantedScopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    continue;
                case 11:
                    givenName = SafeParcelReader.createString(parcel, header);
                    continue;
                case 12:
                    familyName = SafeParcelReader.createString(parcel, header);
                    continue;
                default:
                    // Skipping the unknown field's payload lets parcels that carry extra fields
                    // still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        // If the last field ran past end, an exception is thrown here instead of returning a
        // partly read account.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName);
    }
}
