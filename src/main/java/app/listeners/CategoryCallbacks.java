/*
 * Reacts to tag edit sheet events by reloading the held category activity's tags after a save or
 * any tag change.
 */
package app.listeners;

import app.dialogs.TagEditSheet;

import com.prinetro.easyclickcounting.Activity.CategoryActivity;

/**
 * Callbacks for {@link TagEditSheet} — reloads the category's tags on save/changes.
 */
public final class CategoryCallbacks implements TagEditSheet.TagEditCallback {

    public final CategoryActivity activity;

    public CategoryCallbacks(CategoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancellation is ignored; only save and change events reload the tags.
     */
    @Override
    public void onTagEditCanceled() {
    }

    @Override
    public void onTagSaved() {
        activity.reloadTags();
    }

    @Override
    public void onTagsChanged() {
        activity.reloadTags();
    }
}
