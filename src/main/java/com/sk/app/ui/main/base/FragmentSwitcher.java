/*
 * Shows one fragment at a time in a container by hiding and showing instances instead of replacing
 * them, so each tab keeps its state. Fragments are created by reflection the first time their
 * index is shown. They are added with their class name as tag, which lets restoreState find them
 * after recreation. currentIndex is -1 until the first fragment is shown or state is restored.
 */
package com.sk.app.ui.main.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentSwitcher {
    private Class<?>[] fragmentClasses;
    /**
     * -1 means nothing has been shown yet. getCurrentFragment returns null in that state.
     */
    int currentIndex = -1;
    TabFragment[] fragments;
    private FragmentManager fragmentManager;
    private int containerId;

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId, Class<?>[] fragmentClasses) {
        this.fragmentClasses = fragmentClasses;
        fragments = new TabFragment[fragmentClasses.length];
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Requires a public no-argument constructor. If instantiation fails, it logs and returns null
     * without filling the slot.
     */
    private TabFragment createFragment(int index, Bundle bundle) {
        try {
            TabFragment fragment = (TabFragment) fragmentClasses[index].newInstance();
            fragment.setArguments(bundle);
            fragments[index] = fragment;
            return fragment;
        } catch (Exception e) {
            timber.log.Timber.w("getFragment " + e);
            return null;
        }
    }

    public TabFragment getCurrentFragment() {
        if (currentIndex > -1) {
            return fragments[currentIndex];
        }
        return null;
    }

    public void showFragment(int index, Bundle bundle) {
        timber.log.Timber.d("showFragment index:" + index + " mLastIndex:" + currentIndex);
        // Showing the current index again does not run a transaction. It only passes a non-null
        // bundle to the visible fragment.
        if (currentIndex == index) {
            if (bundle != null && fragments[index] != null) {
                fragments[index].onFragmentShown(bundle);
            }
            return;
        }

        TabFragment fragment;
        if (currentIndex == -1) {
            // 初始化创建第一个Fragment
            fragment = createFragment(index, bundle);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(containerId, fragment,
                    fragmentClasses[index].getName());
            transaction.commitAllowingStateLoss();
            fragment.onVisibilityChanged(true);
        } else {
            // A fragment created earlier is shown again and gets the new bundle through
            // onFragmentShown. A slot that is still empty gets a new fragment, which receives the
            // bundle as arguments instead.
            fragment = fragments[index];
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(fragments[currentIndex]);
            if (fragment != null) {
                fragment.onFragmentShown(bundle);
                transaction.show(fragment);
                fragment.applyBackground();
            } else {
                fragment = createFragment(index, bundle);
                transaction.add(containerId, fragment,
                        fragmentClasses[index].getName());
            }
            transaction.commitAllowingStateLoss();
            fragment.onVisibilityChanged(true);
        }
        // The outgoing fragment is notified only after the incoming one, and only when there was a
        // previous index.
        if (currentIndex != -1) {
            TabFragment lastFragment = fragments[currentIndex];
            lastFragment.onVisibilityChanged(false);
            lastFragment.onFragmentHidden();
        }
        currentIndex = index;
    }

    /**
     * Refills the array from fragments the manager kept, matched by class-name tag. Tabs never
     * opened stay null. All but lastIndex are hidden, and currentIndex is set so the next switch
     * hides the right fragment. A null bundle changes nothing.
     */
    public void restoreState(Bundle bundle, int lastIndex) {
        timber.log.Timber.d("initWithSavedInstanceState lastIndex:" + lastIndex);
        if (bundle != null) {
            for (int i = 0; i < fragments.length; i++) {
                Class<?> clazz = fragmentClasses[i];
                fragments[i] = (TabFragment) fragmentManager
                        .findFragmentByTag(clazz.getName());
                timber.log.Timber.d("initWithSavedInstanceState i:" + i + " " + fragments[i]);
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                TabFragment fragment = fragments[i];
                if (fragment != null && i != lastIndex) {
                    transaction.hide(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
            currentIndex = lastIndex;
        }
    }
}
