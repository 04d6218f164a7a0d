/*
 * Checks that Options returns stored values and otherwise falls back to an option's default, and
 * that only stored values feed the disk cache key. The digest produced by updateDiskCacheKey must
 * equal a SHA-256 over the key bytes and then the value bytes of the one stored option. So the
 * absent option adds nothing, and the key bytes passed to the updater are the UTF-8 form of
 * "stored".
 */
package cache.option;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OptionsTest {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    @Test
    public void storedValuesFeedTheDigestAndOthersFallBackToDefaults() throws Exception {
        // The updater writes the key before the value, and the expected digest repeats that order,
        // because swapping it would change the hash.
        Option<String> stored = new Option<>("stored", "default", new Option.Updater<String>() {
            @Override
            public void update(byte[] keyBytes, String value, MessageDigest messageDigest) {
                messageDigest.update(keyBytes);
                messageDigest.update(value.getBytes(UTF_8));
            }
        });
        Option<String> absent = Option.withKeyAndValue("absent", "fallback");
        Options options = new Options();
        options.values.put(stored, "set");

        assertEquals("set", options.getValue(stored));
        assertEquals("fallback", options.getValue(absent));
        MessageDigest actual = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(actual);
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("stored".getBytes(UTF_8));
        expected.update("set".getBytes(UTF_8));
        assertArrayEquals(expected.digest(), actual.digest());
    }
}
