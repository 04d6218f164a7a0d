/*
 * Builds a SafeParcel by hand and checks that GoogleSignInAccountCreator maps each numbered field
 * to its account property. Field 3 is left out, so its property must stay null. An unrecognised
 * field 42 is written before field 12, which shows that skipping it keeps the reader aligned for
 * the fields after it.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoogleSignInAccountCreatorTest {
    @Test
    public void readsNumberedFieldsAndSkipsUnknownOnes() {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader returns the header position that finishObjectHeader later uses to
        // write the object's total length, which is how the reader knows where the object ends.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 3);
        SafeParcelWriter.writeString(parcel, 2, "id-1", false);
        SafeParcelWriter.writeString(parcel, 4, "user@example.com", false);
        SafeParcelWriter.writeParcelable(parcel, 6, Uri.parse("https://example.com/photo"), 0, false);
        SafeParcelWriter.writeLong(parcel, 8, 99L);
        SafeParcelWriter.writeTypedList(parcel, 10, Collections.singletonList(new Scope("email")), false);
        SafeParcelWriter.writeString(parcel, 42, "unknown field", false);
        SafeParcelWriter.writeString(parcel, 12, "Family", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        // Rewinds to the start; without this the creator would begin reading at the end of the
        // written data.
        parcel.setDataPosition(0);

        GoogleSignInAccount account = (GoogleSignInAccount) new GoogleSignInAccountCreator().createFromParcel(parcel);

        assertEquals(3, account.versionCode);
        assertEquals("id-1", account.id);
        assertNull(account.idToken);
        assertEquals("user@example.com", account.email);
        assertEquals(Uri.parse("https://example.com/photo"), account.photoUrl);
        assertEquals(99L, account.expirationTimeSecs);
        assertEquals(Collections.singletonList(new Scope("email")), account.grantedScopes);
        assertEquals("Family", account.familyName);
        // Returns the parcel to the platform pool once the assertions are done.
        parcel.recycle();
    }
}
