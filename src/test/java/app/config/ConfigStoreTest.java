package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Remote config serves the values of the file that remoteconfig.file names, and none without it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigStoreTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearProperty() {
        System.clearProperty("remoteconfig.file");
    }

    @Test
    public void fetchGivesTheFileValuesOnlyWhenThePropertyNamesTheFile() throws Exception {
        ConfigStore store = ConfigStore.getInstance();
        assertFalse(store.fetch().isSuccessful());
        store.activate();
        assertEquals("", store.getString("transfer_1"));

        File file = folder.newFile("remote_config.json");
        Files.write(file.toPath(), "{\"transfer_1\": \"{\\\"transfer\\\": []}\"}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", file.getPath());
        assertTrue(store.fetch().isSuccessful());
        assertTrue(store.activate().getResult());
        assertEquals("{\"transfer\": []}", store.getString("transfer_1"));
    }
}
