/*
 * Lists tags sorted by position in a vertical RecyclerView with an ItemTouchCallback attached, and
 * opens TagEditSheet with type 0 to add one. onCreateView builds the adapter, loads tags through
 * reloadTags, applies the keep-screen-on preference, and wires TagActionListener, TagSheetCallback
 * and ScrollFadeListener. reloadTags is the refresh path, also called by TagDeleteListener after a
 * delete. The static dialog is shared with DismissClickListener and TagDeleteListener, which
 * dismiss it. Each pause runs CounterHelper.updateWidgets.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemTouchCallback;
import app.adapters.TagAdapter;
import app.callbacks.TagCallback;
import app.database.CounterRepository;
import app.helpers.CounterHelper;
import app.helpers.PrefsHelper;
import com.prinetro.easyclickcounting.Pojo.TagModel;
import com.prinetro.easyclickcounting.R;

import java.util.ArrayList;
import java.util.Collections;

public class TagListFragment extends Fragment implements View.OnClickListener{
    /**
     * Static, so listeners without a fragment reference can dismiss it; it holds whichever dialog
     * was assigned last.
     */
    public static androidx.appcompat.app.AlertDialog dialog;
    public RecyclerView recyclerView;
    public RelativeLayout mainLayout;
    public CounterRepository database;
    public TextView emptyText;
    public ImageView flatButton;
    public ArrayList<TagModel> tags = new ArrayList<>();
    public TagAdapter adapter;
    public ItemTouchCallback itemTouchHelper;
    public TagEditSheet bottomSheet;
    public View rootView;
    /**
     * TagDeleteListener casts this to MainListUpdater, so the value assigned here must implement
     * that interface.
     */
    public TagChangeListener tagChangeListener;
    public TagCallback tagCallback;
    public CounterHelper helper;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.category_fragment, container, false);

        recyclerView=  rootView.findViewById(R.id.rv_category);
        flatButton= rootView.findViewById(R.id.flat_cate);
        mainLayout= rootView.findViewById(R.id.relmain);
        emptyText= rootView.findViewById(R.id.txtNoCat);
        helper = new CounterHelper();
        database = new CounterRepository(getActivity());
        bottomSheet = new TagEditSheet();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        // The adapter must exist before reloadTags runs, because reloadTags refills
        // adapter.tags. tagCallback is passed as it stands now, so it has to be set before the
        // view is created.
        adapter = new TagAdapter(getActivity(),tags,tagCallback);
        itemTouchHelper = new ItemTouchCallback(adapter);
        androidx.recyclerview.widget.ItemTouchHelper touchHelper = new androidx.recyclerview.widget.ItemTouchHelper(itemTouchHelper);
        touchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        reloadTags();
        // The keep-screen-on flag is set on the host window, so it covers the whole activity and
        // stays until cleared.
        if(PrefsHelper.getBooleanPref(getActivity(),"is_keepscreenOn")){
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        }
        adapter.actionListener = new TagActionListener(this);
        bottomSheet.tagListener= new TagSheetCallback(this);
        flatButton.setOnClickListener(this);
        recyclerView.addOnScrollListener(new ScrollFadeListener(this));
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        helper.updateWidgets(getActivity());
    }


    /**
     * Reads every tag, sorts by position, then refills adapter.tags, whose order is the order
     * shown.
     */
    public void reloadTags(){
        tags.clear();

        database.openWritableDatabase();
        tags = database.getAllTags();
        Collections.sort(tags, new TagPositionComparator());
        database.close();

        adapter.tags.clear();
        adapter.tags.addAll(tags);
        adapter.notifyDataSetChanged();
        // The empty message shows with zero or one tag and hides from two tags up.
        if(tags.size()<=1){
            emptyText.setVisibility(View.VISIBLE);
        }else {
            emptyText.setVisibility(View.GONE);

        }
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.flat_cate:
                // isAdded is checked first so the same sheet fragment is never shown twice.
                if (!bottomSheet.isAdded() && bottomSheet !=null){
                    Bundle b = new Bundle();
                    b.putInt("type", 0);
                    bottomSheet.setArguments(b);
                    bottomSheet.show(getActivity().getSupportFragmentManager(), "AddnewTagBottomSheet");

                }


                break;
        }
    }

    /**
     * Declares no methods; the tag refresh goes through the MainListUpdater cast in
     * TagDeleteListener.
     */
    public interface TagChangeListener {
    }
}
