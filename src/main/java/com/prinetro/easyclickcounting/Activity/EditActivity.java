/*
 * Creates a new counter or edits a stored one through a form of text fields, a color row and a tag
 * row. With intent type 0 the counter with id c_id is read from CounterRepository and shown in the
 * form. Types 1 and 2 start a new counter from the name and color in the intent and the tag list
 * in AddCounterSheet.tagOptions. Saving validates the form, inserts a row or updates the counters
 * table, syncs the counter's links in the master table, then leaves. A back press with differing
 * fields asks whether to save or discard. colorName[0] holds the chosen color, and the static
 * tagsChangedFlag decides whether tag links are rewritten.
 */
package com.prinetro.easyclickcounting.Activity;

import app.listeners.ClickDispatcher;
import app.listeners.ActionClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.DashFormatWatcher;
import app.listeners.MaxLengthWatcher;
import app.listeners.ColorSelectedListener;
import app.listeners.TagPositionComparator;
import app.listeners.AppHelpers;
import app.listeners.DialogButtonClickListener;
import app.adapters.SelectedTagAdapter;
import app.adapters.ColorListAdapter;
import app.database.CounterRepository;
import app.dialogs.AddCounterSheet;
import app.helpers.AdBanner;
import app.helpers.CounterHelper;
import app.helpers.PrefsHelper;
import app.helpers.SnackbarHelper;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AdConfig;

import androidx.core.content.ContextCompat;

import com.prinetro.easyclickcounting.R;
import com.prinetro.easyclickcounting.Pojo.ColorModle;
import com.prinetro.easyclickcounting.Pojo.CounterModel;
import com.prinetro.easyclickcounting.Pojo.MasterModale;
import com.prinetro.easyclickcounting.Pojo.SelecteTagMaodle;
import com.prinetro.easyclickcounting.Pojo.TagModel;
import com.prinetro.easyclickcounting.Widget.CountAppWidgetConfigureActivity;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Acts as the focus listener for every numeric and text field, so a field that gains or loses
 * focus can get its default value back. The onClick required by View.OnClickListener has an empty
 * body.
 */
public class EditActivity extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Static, so one value is shared by every instance and outlives the activity; saveCounter
     * rewrites tag links only when it equals 1.
     */
    public static int tagsChangedFlag = 0;
    /**
     * This counter's tag links. Loaded only when onCreate takes the tags from the database; a new
     * counter has none.
     */
    public ArrayList<MasterModale> masterData = new ArrayList<>();
    /**
     * A final one-element array: the reference is fixed, but element 0 can be replaced by the
     * intent, by the stored counter or by other code that holds this activity. It keeps "#E87034"
     * until one of those sets it.
     */
    public final String[] colorName = {"#E87034"};
    public EditText ed_minval;
    public EditText ed_maxvalu;
    public EditText ed_name;
    public EditText ed_dicrsby;
    public EditText ed_reset;
    public EditText ed_incrsby;
    public EditText ed_action;
    public EditText value;
    public RecyclerView rv_color;
    public LinearLayout lin_back;
    public AppCompatButton lin_save;
    public RecyclerView rv_tags;
    public TextView textHeader;
    public LinearLayout linmain;
    public CounterHelper helper;
    public CounterModel selectedCounter;
    public CounterRepository dbm;
    public TextView txt_hint;
    /**
     * Set only for type 0. For new counters it stays 0, and onCreate then loads tag links for id
     * 0.
     */
    public int counter_id;
    /**
     * 0 edits an existing counter, 1 and 2 create one. After saving, 1 opens CounterActivity and 2
     * opens the widget configure screen.
     */
    public int type = 0;
    public ArrayList<TagModel> tagData = new ArrayList<>();
    public ArrayList<ColorModle> colorData = new ArrayList<>();
    /**
     * Filled by saveCounter with one entry per tag to keep, add or unlink, read back through
     * getAction.
     */
    public ArrayList<SelecteTagMaodle> selected = new ArrayList<>();
    public boolean flag = false;

    /**
     * Compares a counter built from the form with selectedCounter. For a new counter
     * selectedCounter is null, so the activity finishes with no prompt.
     */
    @Override
    public final void onBackPressed() {
        CounterModel counterModel = new CounterModel();
        int increby = Integer.parseInt("0");
        int decreby = Integer.parseInt("0");
        String countervalue = "0";
        int counterreset = Integer.parseInt("0");
        // Empty fields keep 0. BigInteger.intValue keeps only the low 32 bits, so "4294967297"
        // becomes 1 instead of failing.
        if (!ed_incrsby.getText().toString().equals("")) {
            increby = new BigInteger(ed_incrsby.getText().toString()).intValue();
        }
        if (!ed_dicrsby.getText().toString().equals("")) {
            decreby = new BigInteger(ed_dicrsby.getText().toString()).intValue();
        }
        if (!value.getText().toString().equals("")) {
            countervalue = value.getText().toString().trim();
        }
        if (!ed_reset.getText().toString().equals("")) {
            counterreset = new BigInteger(ed_reset.getText().toString()).intValue();
        }
        counterModel.setC_id(counter_id);
        counterModel.setC_name(ed_name.getText().toString().trim());
        // The value stays arbitrary precision; an empty field gives 0.
        counterModel.setC_value(new BigInteger(countervalue));
        counterModel.setC_reset(counterreset);
        counterModel.setC_increby(increby);
        counterModel.setC_decridby(decreby);
        counterModel.setC_colorcode(colorName[0]);
        counterModel.setC_maxlimit(ed_maxvalu.getText().toString());
        counterModel.setC_minlimit(ed_minval.getText().toString());
        counterModel.setC_action(ed_action.getText().toString());
        // Ask before leaving when anything differs from the stored counter
        boolean isDialogShow = false;
        // The fields copied here from selectedCounter compare equal to themselves, so in practice
        // only the name, value, reset, steps, color, limits and action can set isDialogShow.
        if (selectedCounter != null) {
            counterModel.setC_currentdate(selectedCounter.getC_currentdate());
            counterModel.setC_createddate(selectedCounter.getC_createddate());
            counterModel.setC_position(selectedCounter.getC_position());
            counterModel.setC_resetcounter(selectedCounter.getC_resetcounter());
            counterModel.setC_priv_value(selectedCounter.getC_priv_value());
            counterModel.setC_priv_date(selectedCounter.getC_priv_date());
            counterModel.setC_minvalue(selectedCounter.getC_minvalue());
            counterModel.setC_maxvalu(selectedCounter.getC_maxvalu());
            counterModel.setC_mindate(selectedCounter.getC_mindate());
            counterModel.setC_maxdate(selectedCounter.getC_maxdate());
            counterModel.setC_resetdate(selectedCounter.getC_resetdate());
            counterModel.setIs_selected(selectedCounter.isIs_selected());
            // Any exception, such as a null date in the stored counter, ends the comparisons early
            // and keeps whatever isDialogShow held at that point.
            try {
                if (!counterModel.getC_name().equals(selectedCounter.getC_name())) {
                    isDialogShow = true;
                }
                if (!counterModel.getC_currentdate().equals(selectedCounter.getC_currentdate())) {
                    isDialogShow = true;
                }
                if (!counterModel.getC_createddate().equals(selectedCounter.getC_createddate())) {
                    isDialogShow = true;
                }
                if (!counterModel.getC_value().equals(selectedCounter.getC_value())) {
                    isDialogShow = true;
                }
                if (counterModel.getC_reset() != selectedCounter.getC_reset()) {
                    isDialogShow = true;
                }
                if (counterModel.getC_increby() != selectedCounter.getC_increby()) {
                    isDialogShow = true;
                }
                if (counterModel.getC_decridby() != selectedCounter.getC_decridby()) {
                    isDialogShow = true;
                }
                if (!counterModel.getC_colorcode().equals(selectedCounter.getC_colorcode())) {
                    isDialogShow = true;
                }
                if (counterModel.getC_position() != selectedCounter.getC_position()) {
                    isDialogShow = true;
                }
                if (counterModel.getC_resetcounter() != selectedCounter.getC_resetcounter()) {
                    isDialogShow = true;
                }
                // A stored null limit counts as empty, because an empty EditText yields "" rather
                // than null.
                if (!counterModel.getC_maxlimit().equals(selectedCounter.getC_maxlimit() == null ? "" : selectedCounter.getC_maxlimit())) {
                    isDialogShow = true;
                }
                if (!counterModel.getC_minlimit().equals(selectedCounter.getC_minlimit() == null ? "" : selectedCounter.getC_minlimit())) {
                    isDialogShow = true;
                }
                if (!counterModel.getC_action().equals(selectedCounter.getC_action() == null ? "" : selectedCounter.getC_action())) {
                    isDialogShow = true;
                }
                if (counterModel.getC_priv_value() != selectedCounter.getC_priv_value()) {
                    isDialogShow = true;
                }
                if (!counterModel.getC_priv_date().equals(selectedCounter.getC_priv_date())) {
                    isDialogShow = true;
                }
                if (counterModel.getC_minvalue() != selectedCounter.getC_minvalue()) {
                    isDialogShow = true;
                }
                if (counterModel.getC_maxvalu() != selectedCounter.getC_maxvalu()) {
                    isDialogShow = true;
                }
                if (counterModel.getC_maxvalu() != selectedCounter.getC_maxvalu()) {
                    isDialogShow = true;
                }
                if (!counterModel.getC_mindate().equals(selectedCounter.getC_mindate())) {
                    isDialogShow = true;
                }
                if (!counterModel.getC_maxdate().equals(selectedCounter.getC_maxdate())) {
                    isDialogShow = true;
                }
                if (!counterModel.getC_resetdate().equals(selectedCounter.getC_resetdate())) {
                    isDialogShow = true;
                }
                if (counterModel.isIs_selected() != selectedCounter.isIs_selected()) {
                    isDialogShow = true;
                }
            } catch (Exception data) {
                data.printStackTrace();
            }
        }

        // The dialog is not cancelable, so the user must pick save or discard. Each choice goes to
        // the listener given with code 0.
        if (isDialogShow) {
            AlertDialog.Builder builder = new AlertDialog.Builder(EditActivity.this);
            builder.setMessage(getString(R.string.save_discard_message));
            builder.setCancelable(false);
            builder.setPositiveButton(getString(R.string.save), new ClickDispatcher(this, 0));
            builder.setNegativeButton(getString(R.string.discard), new DialogButtonClickListener(this, 0));

            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
            // The buttons are recolored after show(), when they exist.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this,
                            R.color.setting_text));
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this,
                            R.color.setting_text));
        } else {
            finish();
        }
    }


    /**
     * Reads the intent, fills the form and lists, and wires the listeners. The theme is set before
     * setContentView so the inflated views use it. The light status bar flag needs API 23 or
     * later.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PrefsHelper.getBooleanPref(EditActivity.this, "dark_mode")) {
            setTheme(R.style.DarkThem);
        } else {
            setTheme(R.style.AppTheme);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_edit);

        ed_minval = findViewById(R.id.ed_minval);
        ed_maxvalu = findViewById(R.id.ed_maxvalu);
        ed_name = findViewById(R.id.ed_name);
        ed_incrsby = findViewById(R.id.ed_incrsby);
        ed_dicrsby = findViewById(R.id.ed_dicrsby);
        ed_action = findViewById(R.id.ed_action);
        ed_reset = findViewById(R.id.ed_reset);
        value = findViewById(R.id.value);
        rv_color = findViewById(R.id.rv_color);
        lin_back = findViewById(R.id.lin_back);
        lin_save = findViewById(R.id.lin_save);
        rv_tags = findViewById(R.id.rv_tags);
        txt_hint = findViewById(R.id.txt_hint);
        textHeader = findViewById(R.id.txttitle);
        TextInputLayout input_name = findViewById(R.id.input_action);
        linmain = findViewById(R.id.linmain);
        helper = new CounterHelper();
        dbm = new CounterRepository(this);
        ArrayList<CounterModel> counterModelData = new ArrayList<>();
        // Focuses the name field and asks for the soft keyboard at once.
        ed_name.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(ed_name, InputMethodManager.SHOW_IMPLICIT);
        ed_action.addTextChangedListener(new DashFormatWatcher(this));
        ed_name.addTextChangedListener(new MaxLengthWatcher(this, inputMethodManager));
        if (PrefsHelper.getBooleanPref(EditActivity.this, "is_keepscreenOn")) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        ArrayList<ColorModle> colorModleArrayList = helper.buildColorList();
        Intent intent = getIntent();
        if (intent != null) {
            // The optional "edit" extra replaces the header text.
            String viewtype = intent.getStringExtra("edit");
            Log.e("TAG", "init: " + viewtype);
            if (viewtype != null) {
                textHeader.setText(viewtype);
            }
            type = intent.getIntExtra("type", 0);
            int tagID = intent.getIntExtra("t_id", 0);
            if (type == 0) {
                counter_id = intent.getIntExtra("c_id", 0);
                String tagName = intent.getStringExtra("T_name");
                // The database is opened only around the single read and closed right after.
                dbm.openWritableDatabase();
                selectedCounter = dbm.getCounter(counter_id);
                dbm.close();
            } else {
                String countingName = intent.getStringExtra("c_name");
                colorName[0] = intent.getStringExtra("color_name");
                // This shares the list object held by AddCounterSheet rather than copying it, so
                // selection changes made here are visible through that field too.
                tagData = AddCounterSheet.tagOptions;
                // matches("") is true only for an empty string, so any non-empty name is put in
                // the field with the cursor at its end.
                if (!countingName.matches("")) {
                    ed_name.setText(countingName);
                    ed_name.setSelection(countingName.length());
                }
            }
        }
        // For an existing counter the stored values fill the form, and a stored color replaces the
        // default in colorName[0].
        if (selectedCounter != null) {
            if (selectedCounter.getC_minlimit() != null) {
                ed_minval.setText(selectedCounter.getC_minlimit());
            }
            if (selectedCounter.getC_maxlimit() != null) {
                ed_maxvalu.setText(selectedCounter.getC_maxlimit());
            }
            if (selectedCounter.getC_action() != null) {
                ed_action.setText(selectedCounter.getC_action());
            }
            value.setText(String.valueOf(selectedCounter.getC_value()));
            ed_reset.setText(String.valueOf(selectedCounter.getC_reset()));
            ed_incrsby.setText(String.valueOf(selectedCounter.getC_increby()));
            ed_dicrsby.setText(String.valueOf(selectedCounter.getC_decridby()));
            if (selectedCounter.getC_name() != null) {
                ed_name.setText(selectedCounter.getC_name());
                ed_name.setSelection(selectedCounter.getC_name().length());
            }
            if (selectedCounter.getC_colorcode() != null) {
                colorName[0] = selectedCounter.getC_colorcode();
            }
        }
        // Marks as selected only the color whose code is exactly equal to colorName[0]; the string
        // comparison is case-sensitive.
        for (int i = 0; i < colorModleArrayList.size(); i++) {
            ColorModle colorModle = colorModleArrayList.get(i);
            if (colorModle.getColorcode().equals(colorName[0])) {
                colorModle.setSelected(1);
            } else {
                colorModle.setSelected(0);
            }
            colorData.add(colorModle);
        }
        rv_color.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ColorListAdapter colorListAdapter = new ColorListAdapter(colorData);
        rv_color.setAdapter(colorListAdapter);
        colorListAdapter.listener = new ColorSelectedListener(EditActivity.this);
        // Runs when no tag list came from the intent: always for type 0, and for types 1 and 2
        // when tagOptions is null or empty.
        if (tagData == null || tagData.isEmpty()) {
            dbm.openWritableDatabase();
            masterData = dbm.getMastersByCounter(counter_id);
            tagData = dbm.getAllTags();
            Collections.sort(tagData, new TagPositionComparator());
            dbm.close();
            // Drops the first entry after sorting. An empty tag table makes this throw
            // IndexOutOfBoundsException.
            tagData.remove(0);
            // Clears every selection first, so only tags linked in masterData end up selected.
            for (int i = 0; i < tagData.size(); i++) {
                tagData.get(i).setSelected(0);
            }

        }
        // Marks each tag that has a link in masterData. Tags that came from the intent meet an
        // empty masterData and keep the selections they already had.
        for (int i = 0; i < tagData.size(); i++) {
            TagModel tagModel = tagData.get(i);
            for (int j = 0; j < masterData.size(); j++) {
                if (tagModel.getId() == masterData.get(j).getT_id()) {
                    tagModel.setSelected(1);
                }
            }
        }
        rv_tags.setVisibility(View.VISIBLE);
        txt_hint.setVisibility(View.VISIBLE);
        rv_tags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        SelectedTagAdapter tagAdapter = new SelectedTagAdapter(this, tagData, 1);
        rv_tags.setAdapter(tagAdapter);
        // Each of these fields runs fillEmptyDefaults on focus changes.
        ed_name.setOnFocusChangeListener(this);
        ed_dicrsby.setOnFocusChangeListener(this);
        ed_incrsby.setOnFocusChangeListener(this);
        ed_reset.setOnFocusChangeListener(this);
        value.setOnFocusChangeListener(this);
        ed_action.setOnFocusChangeListener(this);
        ed_maxvalu.setOnFocusChangeListener(this);
        ed_minval.setOnFocusChangeListener(this);
        ed_name.setOnFocusChangeListener(EditActivity.this);
        lin_back.setOnClickListener(new ActionClickListener(this, 0));
        lin_save.setOnClickListener(new MultiActionClickListener(this, 0));
        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }

        });


    }

    @Override
    public final void onResume() {
        super.onResume();
        // The banner loads only with ads enabled, a network and editBannerStatus set to 1. Mode 9
        // further needs individualEditBannerStatus, mode 1 loads directly, and any other mode
        // loads nothing.
        boolean adsAllowed = !CounterHelper.isAdRemoved && CounterHelper.isNetworkAvailable();
        if (adsAllowed && AdConfig.networkStatus != 0 && AdConfig.editBannerStatus == 1) {
            if (AdConfig.networkStatus == 9) {
                if (AdConfig.individualEditBannerStatus == 1) {
                    loadBannerAd();
                }
            } else if (AdConfig.networkStatus == 1) {
                loadBannerAd();
            }
        }
    }

    /**
     * Hides the keyboard, marks each invalid field with an error, and saves only when no field
     * failed and the name check passes. All fields are checked, so several errors can show at
     * once.
     */
    public final void validateAndSave() {
        View view = linmain;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().getDecorView();
        if (v != null && imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            imm.showSoftInputFromInputMethod(this.getWindow().getDecorView().getWindowToken(), 0);
        } else {
            InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm1.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        boolean isError = false;
        if (value.getText().toString().equals("")) {
            value.setError(getResources().getString(R.string.Please_enter_value));
            isError = true;
        }
        // Any character except '+' and '-' counts as an operand. Traces: "5+3" and "+5" pass;
        // "5++3" fails at the second sign; "5+" and "-" fail because a sign is last.
        if (ed_action.getText().toString().length() > 0) {
            // An action needs at least one operand; a sign may neither repeat nor end it
            char[] chars = ed_action.getText().toString().toCharArray();
            boolean isValidAction = false;
            boolean hasOperand = false;
            boolean lastWasSign = false;
            int index = 0;
            while (true) {
                if (index >= chars.length) {
                    isValidAction = hasOperand;
                    break;
                }
                if (chars[index] != '+' && chars[index] != '-') {
                    hasOperand = true;
                    lastWasSign = false;
                } else {
                    if (lastWasSign || index == chars.length - 1) {
                        break;
                    }
                    lastWasSign = true;
                }
                index++;
            }
            if (!isValidAction) {
                ed_action.setError(getResources().getString(R.string.enter_proper_action));
                isError = true;
            }
        }
        if (ed_dicrsby.getText().toString().equals("")) {
            ed_dicrsby.setError(getResources().getString(R.string.Please_enter_value));
            isError = true;
        }
        if (ed_incrsby.getText().toString().equals("")) {
            ed_incrsby.setError(getResources().getString(R.string.Please_enter_value));
            isError = true;
        }
        if (ed_reset.getText().toString().equals("")) {
            ed_reset.setError(getResources().getString(R.string.Please_enter_value));
            isError = true;
        }
        if (ed_name.getText().toString().trim().equals("")) {
            ed_name.setError(getResources().getString(R.string.count_name_not_empty));
            isError = true;
        }
        if (!isError) {
            boolean isCounterAvailable;
            // New counters always need a name that isn't in use. The snackbar "Counter created"
            // appears only when saveCounter returns without throwing; exceptions are printed and
            // the activity stays open.
            if (type == 1 || type == 2) {
                isCounterAvailable = dbm.isCounterNameAvailable(ed_name.getText().toString().trim());
                if (isCounterAvailable) {
                    try {
                        saveCounter();
                        SnackbarHelper.showShortSnackbar(this, linmain, "Counter created");
                    } catch (Exception data) {
                        data.printStackTrace();
                    }
                } else {
                    SnackbarHelper.showShortSnackbar(this, linmain,
                            getResources().getString(R.string.exit_msg));
                }

            } else {
                // When an edit keeps the same name, the availability check is skipped. Otherwise
                // the counter could clash with its own stored name.
                if (selectedCounter.getC_name().equals(ed_name.getText().toString().trim())) {
                    try {
                        saveCounter();
                    } catch (Exception data) {
                        data.printStackTrace();
                    }
                } else {
                    isCounterAvailable = dbm.isCounterNameAvailable(ed_name.getText().toString().trim());
                    if (isCounterAvailable) {
                        try {
                            saveCounter();
                        } catch (Exception data) {
                            data.printStackTrace();
                        }
                    } else {
                        SnackbarHelper.showShortSnackbar(this, linmain,
                                getResources().getString(R.string.exit_msg));
                    }


                }
            }
        }
    }

    /**
     * Reads the already validated form, writes the counter, then syncs tag links and navigates
     * away. The three parses run before the database opens, so a value such as "3000000000", which
     * is out of int range, throws before anything is written; validateAndSave catches it.
     */
    public final void saveCounter() {
        String minval, maxval, name, action;
        String value1 = value.getText().toString().trim();
        int reset = Integer.parseInt(ed_reset.getText().toString());
        int increby = Integer.parseInt(ed_incrsby.getText().toString());
        int decreby = Integer.parseInt(ed_dicrsby.getText().toString());
        // Creation and current date are both stamped with this pattern, for example 05/03/2024
        // 14:07:09.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String currentdate = AppHelpers.formatDate(sdf);
        int last_insterted_row = 0;
        dbm.openWritableDatabase();
        if (type == 1 || type == 2) {
            minval = ed_minval.getText().toString();
            maxval = ed_maxvalu.getText().toString();
            action = ed_action.getText().toString();
            name = ed_name.getText().toString().trim();
            // The returned id becomes the new counter's id for tag links and for the
            // CounterActivity extra.
            last_insterted_row = dbm.insertCounter(name, currentdate,
                    currentdate, value1, reset, increby, decreby, colorName[0], maxval,
                    minval, action);
        } else {
            minval = ed_minval.getText().toString();
            maxval = ed_maxvalu.getText().toString();
            action = ed_action.getText().toString();
            name = ed_name.getText().toString().trim();
            ContentValues values = new ContentValues();
            values.put("c_value", value1);
            values.put("c_name", name);
            values.put("c_reset", reset);
            values.put("c_incrby", increby);
            values.put("c_dicreby", decreby);
            values.put("c_color", colorName[0]);
            values.put("c_minlimit", minval);
            values.put("c_maxlimite", maxval);
            values.put("c_action", action);
            // The row is matched by its numeric id, which is added directly into the where clause.
            dbm.database.update("counters", values, "_cid = " + counter_id, null);
            // Brings the in-memory counter in line with the saved name, value, reset, steps,
            // action and color.
            selectedCounter.setC_id(counter_id);
            selectedCounter.setC_name(ed_name.getText().toString().trim());
            selectedCounter.setC_value(new BigInteger(value1));
            selectedCounter.setC_reset(reset);
            selectedCounter.setC_increby(increby);
            selectedCounter.setC_decridby(decreby);
            selectedCounter.setC_action(ed_action.getText().toString());
            selectedCounter.setC_colorcode(colorName[0]);
            last_insterted_row = 0;
        }
        dbm.close();
        Log.e("TAG", "savedata2: " + tagsChangedFlag);
        // Trace with links {3,5} and selection {5,7}: the first pass adds 5 and 7 with code 0, the
        // second adds 3 with code 2, and the third turns 7 into 1. The result unlinks 3, adds 7
        // and leaves 5 alone.
        if (tagsChangedFlag == 1) {
            for (int i = 0; i < tagData.size(); i++) {
                TagModel model = tagData.get(i);
                if (model.getSelected() == 1) {
                    selected.add(new SelecteTagMaodle(model.getId(), 1, model.getTag_name(), 0));
                }
            }
            // Tags linked before but no longer selected are marked for removal
            for (int i = 0; i < masterData.size(); i++) {
                MasterModale modale = masterData.get(i);
                int id = modale.getT_id();
                boolean flag = true;
                for (int j = 0; j < selected.size(); j++) {
                    if (selected.get(j).getId() == id) {
                        flag = false;
                    }
                }
                if (flag) {
                    selected.add(new SelecteTagMaodle(modale.getT_id(), 1, "data.get", 2));
                }
            }
            // Tags selected but not linked yet are marked for insertion
            for (int i = 0; i < selected.size(); i++) {
                SelecteTagMaodle modale = selected.get(i);
                boolean flag1 = false;
                int id = modale.getId();

                for (int j = 0; j < masterData.size(); j++) {
                    if (id == masterData.get(j).getT_id()) {
                        flag1 = true;
                    }
                }
                if (!flag1) {
                    modale.setAction(1);
                }
            }
            // Edits apply each change alone and reopen the database for every delete. New counters
            // pass the whole list, with the new id, to addMasterLinks.
            if (type == 0) {
                for (int i = 0; i < selected.size(); i++) {
                    SelecteTagMaodle modale = selected.get(i);
                    if (modale.getAction() == 2) {
                        dbm.openWritableDatabase();
                        dbm.database.delete("master",
                                "r_cid = " + counter_id + " and r_tid = " + modale.getId(), null);
                        dbm.close();
                    } else if (modale.getAction() == 1) {
                        dbm.addMasterLink(modale.getId(), counter_id);
                    }
                }
            } else {
                dbm.addMasterLinks(selected, last_insterted_row);
            }
        }
        navigateAfterSave(last_insterted_row);
    }

    public final void loadBannerAd() {
        // Repeats the ad and network check so a direct call also respects it. The banner goes into
        // the adView container.
        boolean adsAllowed = !CounterHelper.isAdRemoved && CounterHelper.isNetworkAvailable();
        if (adsAllowed) {
            AdBanner.loadBanner(this, (ViewGroup) findViewById(R.id.adView), getString(R.string.Counter_Banner));
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public final void onDestroy() {
        // The banner is released before the activity itself is torn down.
        AdBanner.destroyBanner();
        super.onDestroy();
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Fires both when a listed field gains focus and when it loses it, so tabbing away from a
        // blank field refills it at once.
        switch (v.getId()) {
            case R.id.ed_reset:
            case R.id.ed_dicrsby:
            case R.id.ed_incrsby:
            case R.id.ed_maxvalu:
            case R.id.ed_minval:
            case R.id.ed_name:
            case R.id.ed_action:
            case R.id.value:
                fillEmptyDefaults();
                break;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Calls helper.updateWidgets on every pause, including the one that follows the finish()
        // after a save.
        helper.updateWidgets(this);
    }

    /**
     * Type 1 opens CounterActivity for the new counter, type 2 opens the widget configure screen,
     * and type 0 only closes. The activity finishes in each case.
     */
    public final void navigateAfterSave(int insertedRow) {
        if (type == 1) {
            Intent intent1 = new Intent(EditActivity.this, CounterActivity.class);
            intent1.putExtra("type", 0);
            intent1.putExtra("c_id", insertedRow);
            startActivity(intent1);
        } else if (type == 2) {
            startActivity(new Intent(EditActivity.this, CountAppWidgetConfigureActivity.class));
        }
        finish();
    }

    /**
     * Whitespace-only text counts as empty here. The value and reset fall back to 0 and both steps
     * to 1; the name, limits and action are left as they are.
     */
    public final void fillEmptyDefaults() {
        if (value.getText().toString().trim().matches("")) {
            value.setText("0");
        }
        if (ed_reset.getText().toString().trim().matches("")) {
            ed_reset.setText("0");
        }
        if (ed_incrsby.getText().toString().trim().matches("")) {
            ed_incrsby.setText("1");
        }
        if (ed_dicrsby.getText().toString().trim().matches("")) {
            ed_dicrsby.setText("1");
        }
    }
}
