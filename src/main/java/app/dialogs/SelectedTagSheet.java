/*
 * Bottom sheet that lists categories so one can be picked. The constructor takes the tag list, and
 * onCreate reads the current id from the "T_id" argument and creates a TagEditSheet. setupDialog
 * marks the matching tag, shows the list through TagListAdapter and hands clicks to helper
 * listeners that hold this sheet. The TagEditSheet is wired to SelectedTagSheetCallback, so saving
 * a new category there reloads the main activity's tags and closes this sheet. The list is the
 * caller's own object, so the selection flags set here change the caller's tags.
 */
package app.dialogs;

import app.adapters.TagListAdapter;
import app.listeners.ActionClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.TagSelectionDispatcher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinetro.easyclickcounting.Pojo.TagModel;
import com.prinetro.easyclickcounting.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public final class SelectedTagSheet extends BottomSheetDialogFragment {

    public static final int DEFAULT_INDEX;

    public LinearLayout addButton;

    /**
     * Id of the category to mark as selected; it is 1 unless "T_id" is passed, and 0 if arguments
     * lack that key.
     */
    public int selectedId = 1;

    /**
     * SelectedTagSheetCallback casts this to MainActivityRef, so it must be set before a new tag
     * is saved.
     */
    public SelectedTagListener listener;

    public LinearLayout closeButton;
    public ArrayList<TagModel> tags;
    public RecyclerView categoryRecycler;
    public TagListAdapter categoryAdapter;
    public TagEditSheet tagSheet;
    public Activity activity;

    static {
        DEFAULT_INDEX = 0;
    }

    public interface SelectedTagListener {
    }

    /**
     * The list is stored as given and is not copied.
     */
    public SelectedTagSheet(ArrayList<TagModel> arrayList) {
        this.tags = arrayList;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            this.selectedId = bundle2.getInt("T_id");
        }
        // A fresh TagEditSheet is created on each onCreate call, and setupDialog attaches its callback.
        this.tagSheet = new TagEditSheet();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Keeps the host's keyboard hidden after the sheet closes; activity is only set in
        // setupDialog.
        this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onDismiss(dialogInterface);
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public final void setupDialog(Dialog dialog, int i) {
        super.setupDialog(dialog, i);
        View inflate = View.inflate(getContext(), R.layout.selected_tag_bottomsheet, null);
        // The inflated view's context is taken as the activity; onDismiss uses it later.
        this.activity = (Activity) inflate.getContext();
        this.addButton = (LinearLayout) inflate.findViewById(R.id.btn_add);
        this.closeButton = (LinearLayout) inflate.findViewById(R.id.btn_close);
        this.categoryRecycler = (RecyclerView) inflate.findViewById(R.id.rv_category);
        this.categoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.categoryRecycler.setLayoutManager(new LinearLayoutManager(this.activity));
        // Mark only the currently selected category
        for (int i2 = 0; i2 < this.tags.size(); i2++) {
            // With ids 1, 4 and 7 and selectedId 4, only the second tag gets 1 and the others get
            // 0, which clears any earlier marks.
            if (this.tags.get(i2).getId() == this.selectedId) {
                this.tags.get(i2).setSelected(1);
            } else {
                this.tags.get(i2).setSelected(0);
            }
        }
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        this.categoryAdapter = new TagListAdapter(this.activity, this.tags);
        this.categoryRecycler.setAdapter(this.categoryAdapter);
        this.categoryAdapter.listener = new TagSelectionDispatcher(this);
        this.closeButton.setOnClickListener(new ActionClickListener(this, 2));
        this.addButton.setOnClickListener(new MultiActionClickListener(this, 2));
        // Needs the TagEditSheet created in onCreate; a save there then reaches
        // SelectedTagSheetCallback.
        this.tagSheet.tagListener = new SelectedTagSheetCallback(this);
        dialog.setContentView(inflate);
    }

    /**
     * Redraws the list after a tag was picked, so the new selection shows.
     */
    public final void refreshSelection() {
        this.categoryAdapter.notifyDataSetChanged();
    }
}
