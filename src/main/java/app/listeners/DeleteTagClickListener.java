/*
 * Handles the tag-delete confirmation. It removes the given tag from CategoryActivity's
 * tagDatabase and reloads the tag list. If that tag was selected, it resets MainActivity's shared
 * selectedTagId to 1, and then it cancels the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.prinetro.easyclickcounting.Activity.CategoryActivity;
import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.Pojo.TagModel;

public final class DeleteTagClickListener implements View.OnClickListener {

    public final CategoryActivity categoryActivity;
    public final TagModel tag;
    public final Dialog dialog;

    public DeleteTagClickListener(CategoryActivity categoryActivity, TagModel tag, Dialog dialog) {
        this.categoryActivity = categoryActivity;
        this.tag = tag;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CategoryActivity cat = this.categoryActivity;
        cat.tagDatabase.openWritableDatabase();
        cat.tagDatabase.deleteTag(this.tag.getId());
        cat.tagDatabase.close();
        // reloadTags runs only after the delete and close, so the refreshed list no longer holds
        // the tag.
        cat.reloadTags();

        // Falling back to id 1 keeps the main screen from holding the id of a tag that no longer
        // exists.
        if (MainActivity.selectedTagId == this.tag.getId()) {
            MainActivity.selectedTagId = 1;
        }

        this.dialog.cancel();
    }
}
