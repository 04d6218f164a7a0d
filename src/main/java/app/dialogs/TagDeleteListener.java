/*
 * On click, deletes its tag from the database, reloads the tag list, switches the selection to tag
 * 1 if the deleted tag was selected, asks tagChangeListener to refresh and dismisses the shared
 * dialog.
 */
package app.dialogs;

import app.listeners.MainListUpdater;

import android.view.View;

import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.Pojo.TagModel;

public final class TagDeleteListener implements View.OnClickListener {

    public final TagListFragment categoryFragment;
    public final TagModel tag ;



    public TagDeleteListener(TagListFragment categoryFragment, TagModel tag) {
        this.categoryFragment = categoryFragment;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        categoryFragment.database.openWritableDatabase();
        categoryFragment.database.deleteTag(tag.getId());
        categoryFragment.database.close();
        categoryFragment.reloadTags();
        // Tag 1 is the id that refreshCounters loads as all counters, so the main list falls back
        // to every counter.
        if(MainActivity.selectedTagId==tag.getId()){
            MainActivity.selectedTagId = 1;
        }
        ((MainListUpdater) categoryFragment.tagChangeListener).refreshTagList();
        TagListFragment.dialog.dismiss();
    }
}
