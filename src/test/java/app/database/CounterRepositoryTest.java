/*
 * Runs the repository on a Robolectric database. One test links a counter to tags and reads the
 * links back by tag and by counter. The other stores a counted value too large for a long and
 * reads it back as a BigInteger.
 */
package app.database;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.prinetro.easyclickcounting.Pojo.MasterModale;
import com.prinetro.easyclickcounting.Pojo.SelecteTagMaodle;
import com.prinetro.easyclickcounting.Pojo.TagModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The data jobs as the screens and listeners do them through CounterRepository. Deleting a
 * counter runs through the app's own delete in CounterScreensTest and WidgetTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CounterRepositoryTest {

    /**
     * One fixed timestamp string passed for every date argument; no test checks its value.
     */
    private static final String DATE = "15/12/2024 14:07:09";

    private CounterRepository repository;

    @Before
    public void setUp() {
        repository = new CounterRepository(RuntimeEnvironment.getApplication());
    }

    /**
     * Inserts a counter with value "0" and otherwise fixed arguments, returning the new counter's
     * id.
     */
    private int insertCounter(String name) {
        return repository.insertCounter(name, DATE, DATE, "0", 0, 1, 1, "#8c47fb", "", "", "5 -5");
    }

    @Test
    public void counterLinkedToTagsIsReadBackByTagButNeverLinkedToAllCounter() {
        repository.insertTag("All counter", 0);
        repository.insertTag("Work", 1);
        // Index 1 is taken to be Work, the second tag inserted; its generated id is read back
        // rather than assumed.
        TagModel work = repository.getAllTags().get(1);
        int counterId = insertCounter("counter_1");

        // Both links are offered, the first with tag id 1, the "All counter" tag. Only the Work
        // link is stored, so the counter ends with a single master row.
        repository.addMasterLinks(new ArrayList<>(Arrays.asList(
                new SelecteTagMaodle(1, 1, "All counter", 1),
                new SelecteTagMaodle(work.getId(), 1, "Work", 1))), counterId);

        ArrayList<MasterModale> masters = repository.getMastersByTag(work.getId());
        assertEquals(1, masters.size());
        assertEquals("counter_1", repository.getCounter(masters.get(0).getC_id()).getC_name());
        assertEquals(1, repository.getMastersByCounter(counterId).size());
    }

    @Test
    public void countedValuePastTheRangeOfLongIsStored() {
        int counterId = insertCounter("counter_1");
        // Long.MAX_VALUE + 10 = 9223372036854775817, which no long can hold, so it is passed and
        // stored as its decimal string.
        BigInteger value = BigInteger.valueOf(Long.MAX_VALUE).add(BigInteger.TEN);

        // The update runs between an explicit open and close. It returns the number of rows
        // changed: 1 for the one counter.
        repository.openWritableDatabase();
        int updated = repository.updateValueAndExtremes(counterId, value.toString(), DATE, 0, DATE, 0, 0, DATE, DATE);
        repository.close();

        assertEquals(1, updated);
        assertEquals(value, repository.getCounter(counterId).getC_value());
    }
}
