/*
 * Robolectric tests of tag handling across MainActivity's Category tab, its Home tag strip,
 * CategoryActivity and EditActivity's chips, all checked against the repository. Each test starts
 * a fresh MainActivity with tag 1 selected. settle() follows every click so posted work and layout
 * finish, and only then can row() find view holders. stored() gives the tags in position order,
 * the reference that each adapter's list is compared with.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.CounterRepository;

import com.prinetro.easyclickcounting.Activity.CategoryActivity;
import com.prinetro.easyclickcounting.Activity.EditActivity;
import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.AppStart;
import com.prinetro.easyclickcounting.Pojo.CounterModel;
import com.prinetro.easyclickcounting.Pojo.TagModel;
import com.prinetro.easyclickcounting.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The tag jobs, run from the main screen as the app starts it (tags All, Games, Sport, Health and
 * one counter): the Category tab and screen, the Home tag strip and the tag chips of the edit
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TagsTest {

    private MainActivity main;
    private CounterRepository repository;
    private String all, games, sport, health;

    @Before
    public void start() {
        // selectedTagId is static, and one test leaves it at 5, so it is set back to tag 1 before
        // the screen is built.
        MainActivity.selectedTagId = 1;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(main);
        repository = new CounterRepository(main);
        all = main.getString(R.string.all_counter);
        games = main.getString(R.string.games);
        sport = main.getString(R.string.sport);
        health = main.getString(R.string.health);
    }

    /** Runs the main looper a second on (past the 700 ms tap guard) and lays the window out. */
    private static void settle(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStart.settle(activity);
    }

    private static List<String> names(List<TagModel> tags) {
        List<String> names = new ArrayList<>();
        for (TagModel tag : tags) {
            names.add(tag.getTag_name());
        }
        return names;
    }

    /** The stored tags in position order. */
    private List<String> stored() {
        ArrayList<TagModel> tags = repository.getAllTags();
        Collections.sort(tags, (first, second) -> first.getPosition() - second.getPosition());
        return names(tags);
    }

    private TagListFragment categoryTab() {
        // Page 1 of the home pager is the Category tab; false skips the scroll animation.
        main.homeViewPager.setCurrentItem(1, false);
        settle(main);
        return main.categoryFragment;
    }

    private static View row(RecyclerView list, int position) {
        // Works only on a laid-out list; before settle() the holder is null and this line throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the menu of a Category row and picks Edit (ll1) or Delete (ll2). */
    private void rowMenu(Activity activity, RecyclerView list, int position, int item) {
        row(list, position).findViewById(R.id.lin_more).performClick();
        // The row menu is a popup window, taken as the application's latest one.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        settle(activity);
    }

    private static void typeAndSave(TagEditSheet sheet, String name, Activity activity) {
        sheet.nameInput.setText(name);
        sheet.addButton.performClick();
        settle(activity);
    }

    @Test
    public void categoryTabAddsATagOnceAndHomeSelectsIt() {
        TagListFragment tab = categoryTab();
        tab.flatButton.performClick();
        settle(main);
        // Games already exists, so saving it again adds nothing and the store keeps four tags.
        typeAndSave(tab.bottomSheet, games, main);
        assertEquals(4, repository.getAllTags().size());

        // Work is added at the end of the order.
        typeAndSave(tab.bottomSheet, "Work", main);
        assertEquals(Arrays.asList(all, games, sport, health, "Work"), stored());
        assertEquals(stored(), names(tab.adapter.tags));
        assertEquals(stored(), names(main.categoryAdapter.tags));
        // The new tag, id 5, becomes the selected tag, while the tab's adapter and the main
        // strip's adapter both match the store.
        assertEquals(5, MainActivity.selectedTagId);
    }

    @Test
    public void categoryTabRenamesFromTheRowMenu() {
        TagListFragment tab = categoryTab();
        rowMenu(main, tab.recyclerView, 1, R.id.ll1);
        // Edit opens the sheet filled with the row's current name.
        assertEquals(games, tab.bottomSheet.nameInput.getText().toString());

        typeAndSave(tab.bottomSheet, "Chess", main);
        // Renaming keeps the tag in its place in the order.
        assertEquals(Arrays.asList(all, "Chess", sport, health), stored());
        assertEquals(stored(), names(main.categoryAdapter.tags));
    }

    @Test
    public void categoryTabDeletesOnlyAnEmptyTagAfterAsking() {
        // Links tag 3, Sport at row 2, to counter 1, so that tag is not empty.
        repository.addMasterLink(3, 1);
        TagListFragment tab = categoryTab();
        rowMenu(main, tab.recyclerView, 2, R.id.ll2);
        // A tag that has counters gets no confirm dialog and is kept.
        assertNull(ShadowDialog.getLatestDialog());

        rowMenu(main, tab.recyclerView, 1, R.id.ll2);
        // The delete waits for the dialog: Games is still stored until btn_sub is pressed.
        assertEquals(4, repository.getAllTags().size());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sub).performClick();
        settle(main);
        assertEquals(Arrays.asList(all, sport, health), stored());
        assertEquals(stored(), names(tab.adapter.tags));
        assertEquals(stored(), names(main.categoryAdapter.tags));
    }

    @Test
    public void categoryTabDragSavesTheNewOrder() {
        RecyclerView list = categoryTab().recyclerView;
        // One move from row 3 to row 1 puts Health there and shifts Games and Sport down, rather
        // than swapping the two rows. The order is stored without any clearView call.
        main.categoryFragment.itemTouchHelper.onMove(list, list.findViewHolderForAdapterPosition(3),
                list.findViewHolderForAdapterPosition(1));
        settle(main);
        assertEquals(Arrays.asList(all, health, games, sport), stored());
        assertEquals(stored(), names(main.categoryAdapter.tags));
    }

    @Test
    public void homeStripShowsTheCountersOfTheTappedTagAndItsName() {
        int laps = repository.insertCounter("Laps", "01/01/2024 10:00:00", "01/01/2024 10:00:00", "0", 0, 1, 1, "#8c47fb", "", "", "");
        // Links the new counter to tag 2, Games.
        repository.addMasterLink(2, laps);
        // Row 1 of the home strip is Games: only the counter linked to it is listed, and the title
        // shows the tag's name.
        row(main.categoryList, 1).performClick();
        settle(main);
        List<CounterModel> shown = main.homeFragment.counterFragment.counterAdapter.counters;
        assertEquals(1, shown.size());
        assertEquals("Laps", shown.get(0).getC_name());
        assertEquals(games, ((TextView) main.findViewById(R.id.txt_title)).getText().toString());

        row(main.categoryList, 0).performClick();
        settle(main);
        // The All row lists every counter, the app's own and Laps, whatever their links.
        assertEquals(2, main.homeFragment.counterFragment.counterAdapter.counters.size());
        assertEquals(all, ((TextView) main.findViewById(R.id.txt_title)).getText().toString());
    }

    @Test
    public void categoryScreenAddsAndDeletesTags() {
        // CategoryActivity has its own adapter and sheet but the same store, so stored() checks it
        // too.
        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        settle(screen);
        screen.addButton.performClick();
        settle(screen);
        typeAndSave(screen.bottomSheet, "Work", screen);
        assertEquals(Arrays.asList(all, games, sport, health, "Work"), stored());

        rowMenu(screen, screen.categoryList, 1, R.id.ll2);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sub).performClick();
        settle(screen);
        assertEquals(Arrays.asList(all, sport, health, "Work"), stored());
        assertEquals(stored(), names(screen.categoryAdapter.tags));
    }

    @Test
    public void editScreenChipsLinkTheCounterAndANewCounterStartsWithoutTags() {
        repository.addMasterLink(3, 1);
        // Opens the editor in "Edit Counter" mode for counter id 1, which already has the Sport
        // link.
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, new Intent(main, EditActivity.class)
                .putExtra("c_id", 1).putExtra("edit", "Edit Counter")).setup().get();
        settle(edit);
        // Tapping the first chip and saving leaves the counter linked to tag 2, while its earlier
        // link to tag 3 stays.
        row(edit.rv_tags, 0).findViewById(R.id.card_view).performClick();
        edit.lin_save.performClick();
        settle(edit);
        assertEquals(1, repository.getMastersByTag(2).size());
        assertEquals(1, repository.getMastersByTag(3).size());

        main.homeFragment.counterFragment.getView().findViewById(R.id.flating).performClick();
        settle(main);
        main.homeFragment.counterFragment.bottomSheet.addButton.performClick();
        // The intent the add button just sent is used to build the new-counter editor.
        EditActivity created = Robolectric.buildActivity(EditActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // No chip starts selected for a new counter, so the earlier edit's selections do not carry
        // over.
        for (TagModel tag : created.tagData) {
            assertEquals(0, tag.getSelected());
        }
    }
}
