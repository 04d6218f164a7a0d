/*
 * Bottom sheet for creating a counter. onCreate loads the tags, sorts them, drops the first one
 * and clears their selection, then builds the colour list. setupDialog inflates the form, copies
 * the colours into selectedColors with the first one marked, and wires the adapters and buttons to
 * helper listeners that hold this sheet and read its public fields, such as nameInput, type, tagId
 * and selectedColor. onCreate has to run before setupDialog, because setupDialog shows the lists
 * that onCreate fills. On dismiss the keyboard is hidden and the host window is told to keep it
 * hidden.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ColorListAdapter;
import app.adapters.SelectedTagAdapter;
import app.database.CounterRepository;
import app.helpers.CounterHelper;
import app.listeners.ActionClickListener2;
import app.listeners.IndexedClickListener;
import app.listeners.MultiCallbackAdapter;
import app.utils.KeyboardUtils;

import com.prinetro.easyclickcounting.Pojo.ColorModle;
import com.prinetro.easyclickcounting.Pojo.TagModel;
import com.prinetro.easyclickcounting.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AddCounterSheet extends BottomSheetDialogFragment {
    /**
     * Both lists are static, so every instance shares them, and each onCreate call replaces them.
     */
    public static ArrayList<ColorModle> colorOptions = new ArrayList<>();
    public static ArrayList<TagModel> tagOptions = new ArrayList<>();
    public Activity activity;
    public LinearLayout addButton;
    public AddCounterListener listener;
    public LinearLayout closeButton;
    public RecyclerView colorRecycler;
    /**
     * Default tag id, used when no arguments are given; onCreate replaces it with the "T_id"
     * argument.
     */
    public int tagId = 1;
    public EditText nameInput;
    public LinearLayout mainLayout;
    public InputMethodManager inputManager;
    public RecyclerView tagRecycler;
    /**
     * Counter type handed to the editor; defaults to 2 and is overwritten from the "type"
     * argument.
     */
    public int type = 2;
    // Colour passed on to the editor for the new counter
    public final String[] selectedColor = {"#8c47fb"};
    public LinearLayout submitButton;
    public CounterHelper colorStore;
    public CounterRepository database;
    /**
     * The colour list the adapter actually shows; setupDialog fills it from colorOptions.
     */
    public ArrayList<ColorModle> selectedColors = new ArrayList<>();

    public interface AddCounterListener {
        void onFinished();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored so onDismiss can hide the keyboard and set the host window's input mode.
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.colorStore = new CounterHelper();
        this.database = new CounterRepository(getActivity());
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            // If arguments exist but a key is absent, getInt returns 0, not the field defaults of
            // 1 and 2.
            this.tagId = bundle2.getInt("T_id");
            this.type = bundle2.getInt("type");
        }
        ArrayList<TagModel> allTags = this.database.getAllTags();
        // allTags and tagOptions are the same list object, so the sort and removal below act on
        // the static field.
        tagOptions = allTags;
        Collections.sort(allTags, new Comparator<TagModel>() {
            @Override
            public int compare(TagModel o1, TagModel o2) {
                // Sorts by ascending position, so positions 3, 1, 2 become 1, 2, 3.
                return o1.getPosition() - o2.getPosition();
            }
        });
        ArrayList<TagModel> arrayList = tagOptions;
        if (arrayList != null && arrayList.size() > 0) {
            // The first tag is not offered here
            tagOptions.remove(0);
            // After the sort, index 0 held the lowest position; every remaining tag is reset to 0
            // so none starts out selected.
            for (int i = 0; i < tagOptions.size(); i++) {
                tagOptions.get(i).setSelected(0);
            }
        }
        // A fresh list from the helper replaces the shared static one on each onCreate.
        colorOptions = this.colorStore.buildColorList();
        ArrayList<ColorModle> arrayList2 = this.selectedColors;
        // Cleared because setupDialog appends to this list rather than replacing it.
        if (arrayList2 != null && arrayList2.size() > 0) {
            this.selectedColors.clear();
        }
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public final void setupDialog(final Dialog dialog, int i) {
        super.setupDialog(dialog, i);
        View inflate = View.inflate(getContext(), R.layout.addnew_counter, null);
        this.addButton = (LinearLayout) inflate.findViewById(R.id.btn_add);
        this.closeButton = (LinearLayout) inflate.findViewById(R.id.btn_close);
        this.nameInput = (EditText) inflate.findViewById(R.id.ed_counter);
        this.mainLayout = (LinearLayout) inflate.findViewById(R.id.linmain);
        this.colorRecycler = (RecyclerView) inflate.findViewById(R.id.rv_color);
        this.tagRecycler = (RecyclerView) inflate.findViewById(R.id.rv_tags);
        this.submitButton = (LinearLayout) inflate.findViewById(R.id.submit);
        TextView textView = (TextView) inflate.findViewById(R.id.txt_title);
        this.inputManager = (InputMethodManager) getActivity().getSystemService("input_method");
        // The keyboard opens together with the
        // sheet.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Every colour is appended, and only index 0 is set to selected; with colours A, B and C,
        // only A gets 1 and B and C keep whatever value the helper gave them.
        ArrayList<ColorModle> arrayList = colorOptions;
        if (arrayList != null && arrayList.size() > 0) {
            for (int i2 = 0; i2 < colorOptions.size(); i2++) {
                ColorModle colorModle = colorOptions.get(i2);
                if (i2 == 0) {
                    colorModle.setSelected(1);
                }
                this.selectedColors.add(colorModle);
            }
        }
        // Orientation 0 is horizontal; false means the items are not laid out in reverse.
        this.colorRecycler.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        ColorListAdapter colorListAdapter = new ColorListAdapter(this.selectedColors);
        this.colorRecycler.setAdapter(colorListAdapter);
        // The adapter's click callback is set after the adapter is attached; it is a helper that
        // holds this sheet.
        colorListAdapter.listener = new MultiCallbackAdapter(this);
        // Checks the name against its length limit as the user types.
        this.nameInput.addTextChangedListener(new CounterNameWatcher(this));
        this.nameInput.requestFocus();
        this.closeButton.setOnClickListener(new IndexedClickListener(this,1));
        this.tagRecycler.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        // Uses the static tagOptions, already sorted and with its first entry removed in onCreate.
        this.tagRecycler.setAdapter(new SelectedTagAdapter(getActivity(), tagOptions, 1));
        // Add opens the editor with the current form values and closes this sheet.
        this.addButton.setOnClickListener(new AddCounterSaveListener(this));
        this.submitButton.setOnClickListener(new ActionClickListener2(this,1));
        dialog.setContentView(inflate);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Relies on onAttach having stored activity and setupDialog having set nameInput.
        KeyboardUtils.hideKeyboard(this.activity, this.nameInput);
        this.nameInput.clearFocus();
        // Set on the host window, so the keyboard stays down
        // once the sheet is gone.
        this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onDismiss(dialogInterface);
    }
}
