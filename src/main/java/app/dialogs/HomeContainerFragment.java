/*
 * Creates the counter list fragment once its own view exists and relays host actions to it.
 * addCounterFragment copies the three static callbacks onto CounterListFragment before creating
 * it, because the child reads them when its view is built. resetCounters only edits selected
 * models in memory; saveCounters writes every counter to the "counters" table, writes the reset
 * totals of selected ones, then clears selection and the shared resetCounts. onResetCounters and
 * refreshList reload from the database, so unsaved in-memory changes are dropped.
 */
package app.dialogs;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.adapters.CounterAdapter;
import app.callbacks.ActivityCallback;
import app.callbacks.AdsCallback;
import app.callbacks.CountCallback;
import app.database.CounterRepository;
import app.listeners.AppHelpers;

import com.prinetro.easyclickcounting.Pojo.CounterModel;
import com.prinetro.easyclickcounting.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds a CounterListFragment in R.id.list_fragment and passes reset, save, refresh and volume-key
 * actions to it. Each action needs counterFragment to be non-null and counterFragment.isAdded() to be
 * true.
 */
public  class HomeContainerFragment extends Fragment {

    public View rootView;
    public CounterListFragment counterFragment;
    /**
     * Set by the host before this fragment's view is created, so addCounterFragment can hand them
     * on.
     */
    public static ActivityCallback activityCallback;
    public static CountCallback countCallback;
    public static AdsCallback adsCallback ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView =  inflater.inflate(R.layout.list_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The child is added only after this fragment's view exists, since it goes into the
        // R.id.list_fragment container.
        addCounterFragment();
    }

    /**
     * Raises the reset counter and stamps the reset date only on selected models; nothing is
     * written to the database until saveCounters runs.
     */
    public void resetCounters(){
        if(counterFragment!=null && counterFragment.isAdded()){
            CounterAdapter adapter = counterFragment.counterAdapter;
            String date = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
            for (int i = 0; i < adapter.counters.size(); i++) {
                CounterModel model = adapter.counters.get(i);
                if (model.isIs_selected()) {
                    model.setC_resetcounter(model.getC_resetcounter() + 1);
                    model.setC_resetdate(date);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void onResetCounters(int count){

        // The count argument is not read; the list is simply reloaded from the database after
        // clearing selection and hiding the minimize button.
        if(counterFragment!=null && counterFragment.isAdded()){
            counterFragment.counterAdapter.resetSelection();
            counterFragment.minimizeButton.setVisibility(View.GONE);
            counterFragment.refreshCounters();
        }
    }


    /**
     * Two passes: the first writes value, date, previous, min, max and reset fields for every
     * counter; the second writes value and reset total for selected counters only.
     */
    public void saveCounters(){
        if(counterFragment!=null && counterFragment.isAdded()){
            CounterAdapter adapter = counterFragment.counterAdapter;
            adapter.database.openWritableDatabase();
            // repository is the same object as adapter.database, so both names open and close one
            // connection.
            CounterRepository repository = adapter.database;
            ArrayList<CounterModel> list = adapter.counters;
            repository.openWritableDatabase();
            // Every row in this save gets the same current date, formatted as day/month/year with
            // a 24-hour time.
            String date = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
            for (int i = 0; i < list.size(); i++) {
                CounterModel model = list.get(i);
                ContentValues values = new ContentValues();
                values.put("c_value", model.getC_value().toString());
                values.put("c_currentdate", date);
                values.put("c_priv_value", Integer.valueOf(model.getC_priv_value()));
                values.put("c_priv_date", model.getC_priv_date());
                values.put("c_minvalue", Integer.valueOf(model.getC_minvalue()));
                values.put("c_mindate", model.getC_mindate());
                values.put("c_maxvalue", Integer.valueOf(model.getC_maxvalu()));
                values.put("c_maxdate", model.getC_maxdate());
                values.put("c_resetcount", Integer.valueOf(model.getC_resetcounter()));
                values.put("c_resetdate", model.getC_resetdate());
                // Rows are matched on _cid by the counter's c_id joined into the where clause,
                // with no selection arguments.
                repository.database.update("counters", values, AppHelpers.newStringBuilder("_cid = ").append(model.getC_id()).toString(), null);
            }
            repository.close();
            adapter.database.close();
            // The connection is reopened for the second pass, which goes through
            // updateCounterValue.
            adapter.database.openWritableDatabase();
            for (int i = 0; i < adapter.counters.size(); i++) {
                // The stored reset total is the model's reset counter plus resetCounts at that
                // position, e.g. 2 + 1 stores 3, dated with adapter.lastResetDate.
                if (adapter.counters.get(i).isIs_selected()) {
                    // resetCounts is indexed by list position, so it must have at least as many
                    // entries as counters and must follow the same order.
                    adapter.database.updateCounterValue(adapter.counters.get(i).getC_id(), adapter.counters.get(i).getC_value().toString(), adapter.lastResetDate,
                            adapter.counters.get(i).getC_resetcounter() + CounterAdapter.resetCounts[i]);
                }
            }
            adapter.database.close();
            for (int i = 0; i < adapter.counters.size(); i++) {
                adapter.counters.get(i).setIs_selected(false);
            }
            // resetCounts is zeroed after the write, so the same offsets are not added again on
            // the next save.
            Arrays.fill(CounterAdapter.resetCounts, 0);
            adapter.resetSelection();
            adapter.notifyDataSetChanged();
        }
    }

    public void refreshList(){
        if(counterFragment!=null && counterFragment.isAdded()){
            counterFragment.refreshCounters();
        }
    }

    public void onVolumeKey(int keyCode){

        if(counterFragment!=null && counterFragment.isAdded()){
            // Only the two volume keys are handled; any other key code is ignored, and both act on
            // the selected counters.
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                counterFragment.counterAdapter.decrementSelected();
            }
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                counterFragment.counterAdapter.incrementSelected();
            }
        }
    }

    /**
     * Each call makes a new CounterListFragment and replaces whatever sits in R.id.list_fragment,
     * using the activity's fragment manager rather than a child manager.
     */
    public void addCounterFragment() {
        CounterListFragment.activityCallback = activityCallback;
        CounterListFragment.countCallback = countCallback;
        CounterListFragment.adsCallback = adsCallback;
        counterFragment = new CounterListFragment();
        FragmentManager fm =requireActivity().getSupportFragmentManager();
        fm.beginTransaction().replace(R.id.list_fragment, counterFragment).commit();
    }


}
