/*
 * Lists other apps as cards with a name, a description and an icon that Glide loads from a URL,
 * and hands a tapped card to MoreAppClickListener. The adapter keeps the caller's list by
 * reference, so the caller must notify it after changing that list. Each bind rereads the
 * dark_mode preference, so a theme change shows on rows as they are rebound: black cards in dark
 * mode, white otherwise.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.PrefsHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.prinetro.easyclickcounting.Pojo.MoreappModel;
import com.prinetro.easyclickcounting.R;

import java.util.ArrayList;

public final class MoreAppsAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<MoreappModel> moreApps = new ArrayList<>();

    public MoreAppsAdapter(Context context, ArrayList<MoreappModel> moreApps) {
        this.context = context;
        this.moreApps = moreApps;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.moreapp_list, parent, false);
        return new MoreAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoreAppViewHolder viewHolder = (MoreAppViewHolder) holder;
        MoreappModel moreApp = moreApps.get(position);

        viewHolder.titleView.setText(moreApp.getAppName());
        viewHolder.descView.setText(moreApp.getAppDesc());
        // With a null URL no Glide request is made for this row, and a recycled row's icon is
        // cleared.
        if (moreApp.getAppIconUrl() != null) {
            RequestManager requestManager = Glide.with(context);
            // Glide cancels any earlier request still aimed at this ImageView, so an icon still
            // loading for a previous item can't land in a reused row.
            requestManager.as(Drawable.class).load(moreApp.getAppIconUrl()).into(viewHolder.imageIcon);
        } else {
            Glide.with(context).clear(viewHolder.imageIcon);
        }

        viewHolder.cardView.setBackgroundColor(PrefsHelper.getBooleanPref(context,"dark_mode") ? Color.BLACK : Color.WHITE);

        // The listener is rebuilt on each bind, so a recycled card opens the app it now shows.
        viewHolder.cardView.setOnClickListener(new MoreAppClickListener(this, moreApp));
    }

    @Override
    public int getItemCount() {
        return moreApps.size();
    }

    public final class MoreAppViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageIcon;
        public TextView titleView;
        public TextView descView;
        public CardView cardView;

        public MoreAppViewHolder(View itemView) {
            super(itemView);
            imageIcon = itemView.findViewById(R.id.moreapp_imag);
            titleView = itemView.findViewById(R.id.txt_title);
            descView = itemView.findViewById(R.id.txt_disc);
            LinearLayout installView = itemView.findViewById(R.id.btn_install);
            cardView = itemView.findViewById(R.id.lin_main);
        }
    }
}
