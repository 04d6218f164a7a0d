/*
 * Shows the counters of the currently selected tag in a RecyclerView, opens a sheet to add
 * counters, and steps the selected counters up or down. onCreateView reads a preference to pick
 * the layout manager, wires the adapter, touch helper and button listeners, then loads data
 * through refreshCounters, which onResume runs again. refreshCounters reads from
 * CounterRepository, copies the rows into the adapter's list, sorts them by preferences, sets
 * repeat speed and switches between the list and the empty view. The add button either increments
 * the selected counters (when MainActivity.isSelectMode is set) or opens AddCounterSheet, limited
 * to ten counters unless unlimited counting is on; past the limit a pro dialog opens, whose
 * dismissal is handled by PurchaseDismissListener. Long presses start RepeatCountRunnable on the
 * shared handler, and isIncrementing and isDecrementing decide whether it keeps running.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapters.CounterAdapter;
import app.adapters.CreatedDateAscComparator;
import app.adapters.CreatedDateDescComparator;
import app.adapters.ItemTouchCallback;
import app.adapters.MultiModeTouchListener;
import app.adapters.NameAscComparator;
import app.adapters.NameDescComparator;
import app.callbacks.ActivityCallback;
import app.callbacks.AdsCallback;
import app.callbacks.CountCallback;
import app.database.CounterRepository;
import app.helpers.CounterHelper;
import app.helpers.PrefsHelper;
import app.listeners.ActionLongClickListener;
import app.listeners.ClickDispatcher;
import app.listeners.DialogButtonClickListener;
import app.listeners.TouchListener;

import com.prinetro.easyclickcounting.Activity.CounterActivity;
import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.Pojo.CounterModel;
import com.prinetro.easyclickcounting.Pojo.MasterModale;
import com.prinetro.easyclickcounting.R;

import java.util.ArrayList;
import java.util.Collections;

public  class CounterListFragment extends Fragment  implements View.OnClickListener{

    public View rootView;
    public RecyclerView counterRecyclerView;
    public RelativeLayout minLayout;
    public ImageView addButton,minimizeButton;
    public LinearLayout  emptyLayout;
    public ArrayList<CounterModel> counters;
    public CounterAdapter counterAdapter;
    public AddCounterSheet bottomSheet;
    public CounterRepository database;
    public ItemTouchCallback itemTouchHelper;
    public Activity hostActivity;
    /**
     * Read by PurchaseDismissListener when the pro dialog closes; when true, the purchase screen
     * opens or a no-internet snackbar shows.
     */
    public boolean showPurchaseDialog = false;
    /**
     * Static, so every instance shares it; SelectionModeListener writes it on each selection
     * change.
     */
    public static boolean selectionMode;
    /**
     * Both flags steer RepeatCountRunnable: increment wins if both are true, and the loop ends on
     * the first run that finds both false.
     */
    public boolean isIncrementing = false;
    public boolean isDecrementing = false;
    /**
     * Built with no Looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    public Handler handler = new Handler();
    /**
     * HomeContainerFragment assigns these statics before it creates the fragment; adsCallback is
     * copied into the adapter in onCreateView, so a later assignment does not reach an adapter
     * that already exists.
     */
    public static ActivityCallback activityCallback;
    public static CountCallback countCallback;
    public static AdsCallback adsCallback ;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the repository, adapter, dialogs and intents created later, which all take this
        // context.
        hostActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragemet_homescreen, container, false);
        counterRecyclerView = rootView.findViewById(R.id.rv_count);
        minLayout= rootView.findViewById(R.id.min_rel);
        addButton = rootView.findViewById(R.id.flating);
        minimizeButton = rootView.findViewById(R.id.flating_min);
        emptyLayout = rootView.findViewById(R.id.lin_empty_list);
        database = new CounterRepository(hostActivity);
        bottomSheet = new AddCounterSheet();
        // A true "is_list_recycl" gives a two-column staggered grid; false gives a one-column
        // grid, which lays items out like a plain list.
        if (PrefsHelper.getBooleanPref(hostActivity, "is_list_recycl")){
            StaggeredGridLayoutManager mLayoutManager =
                    new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            counterRecyclerView.setLayoutManager(mLayoutManager);
        }else {
            GridLayoutManager mLayoutManager =
                    new GridLayoutManager(hostActivity, 1);
            counterRecyclerView.setLayoutManager(mLayoutManager);
        }

        counters = new ArrayList<>();
        counterAdapter = new CounterAdapter(hostActivity, counters);
        itemTouchHelper = new ItemTouchCallback(counterAdapter);
        androidx.recyclerview.widget.ItemTouchHelper touchHelper = new androidx.recyclerview.widget.ItemTouchHelper(itemTouchHelper);
        touchHelper.attachToRecyclerView(counterRecyclerView);
        counterRecyclerView.setAdapter(counterAdapter);
        counterAdapter.titleHost = adsCallback;
        counterAdapter.listener = new SelectionModeListener(this);

        // The first load happens here and again in onResume, so the list is read twice when the
        // screen first appears.
        refreshCounters();
        addButton.setOnClickListener(this);
        minimizeButton.setOnClickListener(this);
        addButton.setOnLongClickListener(new CounterLongClickListener(this));
        addButton.setOnTouchListener(new MultiModeTouchListener(this,1));
        minimizeButton.setOnLongClickListener(new ActionLongClickListener(this,1));
        minimizeButton.setOnTouchListener(new TouchListener(this,1));
        return rootView;
    }

    /**
     * Each run does one step and then queues a fresh instance, so the repeat keeps going until
     * neither flag is set when a run starts.
     */
    public final class RepeatCountRunnable implements Runnable {

        @Override
        public void run() {
            if (isIncrementing) {
                counterAdapter.incrementSelected();
                // The pause between steps is MainActivity.defaultDelay, not the adapter's
                // repeatDelay set in refreshCounters.
                handler.postDelayed(new RepeatCountRunnable(), MainActivity.defaultDelay);
            } else if (isDecrementing) {
                counterAdapter.decrementSelected();
                handler.postDelayed(new RepeatCountRunnable(), MainActivity.defaultDelay);
            }
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        refreshCounters();
        // Selection is cleared after the reload, so coming back to the screen always starts with
        // nothing selected.
        counterAdapter.resetSelection();

    }

    public void refreshCounters() {
        this.counters.clear();
        // counters is replaced on every call; the adapter keeps its own counters list, which is
        // refilled below.
        this.counters = new ArrayList<>();
        // database is only set in onCreateView, so a call before then changes nothing, not even
        // the empty view.
        if (database!=null){
            database.openWritableDatabase();
            int tagId = MainActivity.selectedTagId;
            // Tag id 1 loads every counter; any other id loads only the counters linked to that
            // tag.
            if(tagId==1)
            {
                try {
                    this.counters = this.database.getAllCounters();
                }catch (Exception e){
                e.printStackTrace();
                }
            }
            else
            {
                ArrayList<CounterModel> tagCounters = new ArrayList<>();
                ArrayList<MasterModale> masters = database.getMastersByTag(tagId);
                // Every link from the tag is resolved to its counter by c_id. The order follows
                // getMastersByTag until the sort below.
                for (int i = 0; i < masters.size(); i++) {
                    tagCounters.add(database.getCounter(masters.get(i).getC_id()));
                }
                counters = tagCounters;
            }
            // The database is closed before the adapter is touched, because sorting and the
            // preference reads below do not need it.
            database.close();
            counterAdapter.counters.clear();
            counterAdapter.counters.addAll(counters);
            // "is_sort_display" false sorts by name and true by created date; "is_sort_assending"
            // picks the direction. Only adapter.counters is sorted; counters is used just for
            // the emptiness check.
            if (!PrefsHelper.getBooleanPref(counterAdapter.activity, "is_sort_display")) {
                if (PrefsHelper.getBooleanPref(counterAdapter.activity, "is_sort_assending")) {
                    Log.e("TAG", "DessendingSort:  5");
                    Log.e("TAG", "DessendingSort:  10");
                    Collections.sort(counterAdapter.counters, new NameDescComparator());
                } else {
                    Log.e("TAG", "DessendingSort:  4");
                    Log.e("TAG", "DessendingSort:  1");
                    Collections.sort(counterAdapter.counters, new NameAscComparator());
                }
            } else if (PrefsHelper.getBooleanPref(counterAdapter.activity, "is_sort_assending")) {
                Log.e("TAG", "DessendingSort   dateAssendi :  27");
                Log.e("TAG", "DessendingSort   dateAssendi :  23");
                Collections.sort(counterAdapter.counters, new CreatedDateDescComparator());
            } else {
                Log.e("TAG", "DessendingSort   dateAssendi :  28");
                Log.e("TAG", "DessendingSort   dateDessendin :  24");
                Collections.sort(counterAdapter.counters, new CreatedDateAscComparator());
            }
            counterAdapter.soundEnabled = PrefsHelper.getBooleanPref(counterAdapter.activity, "is_inapp");
            counterAdapter.vibrationEnabled = PrefsHelper.getBooleanPref(counterAdapter.activity, "is_counter_sound");
            counterAdapter.notifyDataSetChanged();
            // With the default 50 the delay is (100 - 50) * 5 = 250; at 89 it is 55; from 90 up it
            // is fixed at 50.
            int speed = PrefsHelper.getIntPref(counterAdapter.activity, "speed_of_counting", 50);
            // a higher speed setting gives a shorter repeat delay
            if (speed < 90) {
                counterAdapter.repeatDelay = (100 - speed) * 5;
            } else {
                counterAdapter.repeatDelay = 50;
            }

            // counters holds the same elements as the adapter's list, so its size decides whether
            // the empty view or the list is shown.
            if(counters.size()>0){
                emptyLayout.setVisibility(View.GONE);
                counterRecyclerView.setVisibility(View.VISIBLE);
            }else {
                emptyLayout.setVisibility(View.VISIBLE);
                counterRecyclerView.setVisibility(View.GONE);
            }
        }


    }




    /**
     * setCancelable(false) blocks back and outside taps, so the dialog closes only through its two
     * buttons, and both paths reach PurchaseDismissListener.
     */
    public void showProDialog() {

        // The masked screen size is LARGE or XLARGE on tablets, which then get the tablet dialog
        // style.
        boolean isTablet = (hostActivity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        int theme;
        if (isTablet) {
            theme = R.style.RoundedCornersDialogTab;
        } else {
            theme = R.style.RoundedCornersDialog;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(hostActivity, theme);
        builder.setCancelable(false);
        builder.setMessage(getResources().getString(R.string.pro_dialog_message));
        builder.setPositiveButton(R.string.pro, new ClickDispatcher(this,1));
        builder.setNegativeButton(R.string.cancel, new DialogButtonClickListener(this,1));

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
        dialog.setOnDismissListener(new PurchaseDismissListener(this));
        // Button colors are set after show, since an AlertDialog's buttons are only created once
        // it has been shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.swithch));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.swithch));
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.flating:
                // In select mode the add button increments the selected counters instead of adding
                // a new one.
                if (MainActivity.isSelectMode) {
                    counterAdapter.incrementSelected();
                }else{
                    if (CounterHelper.isUnlimitedCount) {
                        // The isAdded check stops a fast second tap from showing the same sheet
                        // fragment twice.
                        if (!bottomSheet.isAdded()) {
                            Bundle data = new Bundle();
                            // The sheet gets the current tag id so the new counter can be linked
                            // to it; type 1 is the value this screen always passes.
                            data.putInt("T_id", MainActivity.selectedTagId);
                            data.putInt("type", 1);
                            bottomSheet.setArguments(data);
                            bottomSheet.show(requireActivity().getSupportFragmentManager(), "AddNewCounterBottomSheet");
                        }
                    } else {
                        try {
                            // The cap counts every stored counter, not only those of the current
                            // tag: with 9 the sheet opens, with 10 the pro dialog does.
                            if (database.getAllCounters().size() < 10) {
                                if (!bottomSheet.isAdded()) {
                                    Bundle data = new Bundle();
                                    data.putInt("T_id", MainActivity.selectedTagId);
                                    data.putInt("type", 1);
                                    bottomSheet.setArguments(data);
                                    bottomSheet.show(requireActivity().getSupportFragmentManager(), "AddNewCounterBottomSheet");
                                }
                            } else {
                                showProDialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                break;

            case R.id.flating_min:
                // The minimize button always decrements the selected counters;
                // SelectionModeListener shows it only in selection mode.
                counterAdapter.decrementSelected();
                break;
        }
    }

    /**
     * Opens CounterActivity with type 0, the counter's c_id, the selected tag id and the given tag
     * name; a null counter does nothing.
     */
    public void openCounter(String tagName, CounterModel counter) {
        if (counter != null) {
            Intent intent = new Intent(hostActivity, CounterActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("c_id", counter.getC_id());
            intent.putExtra("t_id", MainActivity.selectedTagId);
            intent.putExtra("T_name", tagName);
            startActivity(intent);
        }

    }

}
