/*
 * Connects a TagEditSheet opened from SelectedTagSheet back to the main activity. A save reloads
 * and sorts the tag list, selects the last tag, refreshes the home list and closes the picker. A
 * cancel just closes the picker.
 */
package app.dialogs;

import app.listeners.MainActivityRef;
import app.listeners.TagModelPositionOrder;

import com.prinetro.easyclickcounting.Activity.MainActivity;

import java.util.Collections;

public final class SelectedTagSheetCallback implements TagEditSheet.TagEditCallback {
    public final SelectedTagSheet sheet;

    @Override
    public final void onTagEditCanceled() {
        this.sheet.dismiss();
    }

    @Override
    public final void onTagsChanged() {
    }

    public SelectedTagSheetCallback(SelectedTagSheet selectedTagSheet) {
        this.sheet = selectedTagSheet;
    }

    @Override
    public final void onTagSaved() {
        // The picker's listener must be a MainActivityRef, or this cast fails.
        MainActivityRef activityRef = (MainActivityRef) this.sheet.listener;
        MainActivity mainActivity = activityRef.activity;
        MainActivity.tagList = mainActivity.tagRepository.getAllTags();
        Collections.sort(MainActivity.tagList, new TagModelPositionOrder());
        // Select the category that was just added
        MainActivity.selectedTagId = MainActivity.tagList.get(MainActivity.tagList.size() - 1).getId();
        mainActivity.sortTags();
        mainActivity.homeFragment.refreshList();
        this.sheet.dismiss();
    }
}
