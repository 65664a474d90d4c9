/*
 * Pages through a user's tabs, building one UserTimelineFragment per tab and caching it by
 * position. The Tab list supplies both the page count and each page title. setTabs swaps the list,
 * drops the cached fragments and tells the pager to refresh. Tab is Serializable, so a whole tab
 * can be stored in fragment arguments and Intent extras.
 */
package com.sk.app.usertabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sk.bean.CircleBean;
import com.sk.bean.UserBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserTabsAdapter extends FragmentStatePagerAdapter {

    private List<Tab> tabs;
    // Fragments are created once per position and reused until setTabs
    private Map<Integer, UserTimelineFragment> fragments = new HashMap<>();

    public UserTabsAdapter(FragmentManager fm, List<Tab> tabs) {
        // With this behavior only the page on screen is resumed, and the other pages stay at most
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
    }

    public void setTabs(List<Tab> tabs) {
        this.tabs = tabs;
        fragments.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The cache is keyed by position only, so setTabs empties it and a position gets a
        // fragment built for the tab now at that index.
        if (fragments.containsKey(position)) {
            return fragments.get(position);
        }
        UserTimelineFragment fragment = UserTimelineFragment.newInstance(tabs.get(position));
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Joins the title and the numeric type, so title "Posts" with type 2 shows "Posts 2".
        return tabs.get(position).title + " " + tabs.get(position).type;
    }

    public static class Tab implements Serializable {
        public UserBean user;
        public CircleBean circle;
        public String title;
        public String key;
        public HashMap<String, String> params;
        /**
         * Package-private, so only code in this package can read the type.
         */
        int type;

        public Tab(String title, UserBean user, CircleBean circle, int type, String key, HashMap<String, String> params) {
            this.title = title;
            this.user = user;
            this.circle = circle;
            this.key = key;
            this.params = params;
            this.type = type;
        }
    }
}
