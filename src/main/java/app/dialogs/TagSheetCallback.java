/*
 * Connects a TagEditSheet opened from TagListFragment back to that fragment. A save or a rename
 * reloads the fragment's tags and tells the main list to refresh through its MainListUpdater. A
 * save also selects the last tag in the reloaded list, and a cancel does nothing.
 */
package app.dialogs;

import app.listeners.MainListUpdater;

import com.prinetro.easyclickcounting.Activity.MainActivity;

public final class TagSheetCallback implements TagEditSheet.TagEditCallback {
    public final TagListFragment host;

    @Override
    public final void onTagEditCanceled() {
    }

    public TagSheetCallback(TagListFragment tagListFragment) {
        this.host = tagListFragment;
    }

    @Override
    public final void onTagSaved() {
        this.host.reloadTags();
        // Select the category that was just added
        MainActivity.selectedTagId = this.host.tags.get(this.host.tags.size() - 1).getId();
        ((MainListUpdater) this.host.tagChangeListener).refreshTagList();
    }

    @Override
    public final void onTagsChanged() {
        this.host.reloadTags();
        ((MainListUpdater) this.host.tagChangeListener).refreshTagList();
    }
}
