/*
 * Handles the add button of the new-counter sheet. It copies the sheet's type, tag id, typed name
 * and chosen colour into an Intent and starts EditActivity with the "New Counter" marker. It then
 * toggles the soft keyboard and dismisses the sheet.
 */
package app.dialogs;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.prinetro.easyclickcounting.Activity.EditActivity;

public final class AddCounterSaveListener implements View.OnClickListener {
    public final AddCounterSheet sheet;

    public AddCounterSaveListener(AddCounterSheet addCounterSheet) {
        this.sheet = addCounterSheet;
    }

    @Override
    public final void onClick(View view) {
        AddCounterSheet sheet = this.sheet;
        // Open the editor with the values chosen in this sheet
        Intent intent = new Intent(sheet.getActivity(), EditActivity.class);
        // type and tagId come from the sheet's arguments, or are 2 and 1 when no arguments were
        // given.
        intent.putExtra("type", sheet.type);
        intent.putExtra("t_id", sheet.tagId);
        intent.putExtra("c_name", sheet.nameInput.getText().toString());
        intent.putExtra("color_name", sheet.selectedColor[0]);
        intent.putExtra("edit", "New Counter");
        sheet.startActivity(intent);
        ((InputMethodManager) sheet.requireActivity().getSystemService("input_method")).toggleSoftInput(1, 0);
        sheet.dismiss();
    }
}
