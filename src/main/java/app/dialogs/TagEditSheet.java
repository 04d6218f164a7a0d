/*
 * Bottom sheet for adding or renaming a category. onCreate reads the "type" argument and, for type
 * 1, the id and current name to edit. setupDialog inflates the form, prefills the name in edit
 * mode, and wires a length watcher, TagCancelListener and TagSaveListener. Those listeners read
 * this sheet's public fields and report through tagListener, which the owner must assign before
 * any button is used. On dismiss the keyboard is hidden and the host window keeps it hidden.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.database.CounterRepository;
import app.utils.KeyboardUtils;

import com.prinetro.easyclickcounting.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class TagEditSheet extends BottomSheetDialogFragment {
    public LinearLayout addButton;
    public LinearLayout closeButton;
    public EditText nameInput;
    public LinearLayout mainLayout;
    public int tagId;
    public String tagName;
    /**
     * Receives save, rename and cancel events; the owner sets it, and this class never does.
     */
    public TagEditCallback tagListener;
    public InputMethodManager inputManager;
    /**
     * 0 means add a new category and 1 means rename tagId; TagSaveListener treats any other value
     * as an add.
     */
    public int editType = 0;
    public CounterRepository database;
    public Activity activity;

    public interface TagEditCallback {
        void onTagSaved();

        void onTagEditCanceled();

        void onTagsChanged();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.database = new CounterRepository(getActivity());
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            this.editType = bundle2.getInt("type");
            int i = this.editType;
            // Type 1 edits an existing category
            if (i == 1) {
                this.tagId = bundle2.getInt("T_id");
                // Only type 1 reads these, so in add mode tagId stays 0 and tagName stays null.
                this.tagName = bundle2.getString("T_name");
            }
        }
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public final void setupDialog(Dialog dialog, int i) {
        super.setupDialog(dialog, i);
        View inflate = View.inflate(getContext(), R.layout.addnew_tag, null);
        this.addButton = (LinearLayout) inflate.findViewById(R.id.btn_add);
        this.closeButton = (LinearLayout) inflate.findViewById(R.id.btn_close);
        this.nameInput = (EditText) inflate.findViewById(R.id.ed_Tag);
        this.mainLayout = (LinearLayout) inflate.findViewById(R.id.linmain);
        TextView textView = (TextView) inflate.findViewById(R.id.txt_title);
        this.inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        this.nameInput.requestFocus();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        if (this.editType == 1) {
            textView.setText("Edit Category");
            this.nameInput.setText(this.tagName);
            // Puts the cursor at the end of the prefilled name; this needs tagName to be non-null,
            // which holds when "T_name" was passed.
            this.nameInput.setSelection(this.tagName.length());
        }
        this.nameInput.addTextChangedListener(new TagNameWatcher(this));
        this.closeButton.setOnClickListener(new TagCancelListener(this));
        this.addButton.setOnClickListener(new TagSaveListener(this));
        // activity is set only here, so onDismiss and the snackbars depend on setupDialog having
        // run.
        this.activity = (Activity) inflate.getContext();
        dialog.setContentView(inflate);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        KeyboardUtils.hideKeyboard(this.activity, this.nameInput);
        this.nameInput.clearFocus();
        this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onDismiss(dialogInterface);
    }
}
