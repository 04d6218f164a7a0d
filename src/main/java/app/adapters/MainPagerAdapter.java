package app.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Keeps three parallel lists, where index i of each list belongs to the same page.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments;
    public final ArrayList titles;
    public final ArrayList pageIds;
    public Context context;

    public MainPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
        this.pageIds = new ArrayList();
        this.context = context;
    }


    /**
     * Page count equals the number of fragments added.
     */
    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    // The tab layout takes each page's title as its tab's text, which also labels the tab for
    // accessibility since the tabs show custom icon views.
    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) this.titles.get(position);
    }

    /**
     * The only place the lists grow. Adding to all three together keeps their indexes in step, and
     * pageId is boxed to Integer.
     */
    public final void addFragment(Fragment fragment, String title, int pageId) {
        this.fragments.add(fragment);
        this.titles.add(title);
        this.pageIds.add(pageId);
    }
}
