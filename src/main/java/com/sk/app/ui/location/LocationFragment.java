/*
 * Shows the places found around the device's current position as a plain text list under a
 * toolbar. The view model comes from the hosting activity, so this screen and that activity share
 * one instance. After the view is built, the fragment observes the full place list and then starts
 * a location request. When the view model publishes a list, the list view is refilled, and a tap
 * on a row hands that place to the activity.
 */
package com.sk.app.ui.location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.amap.api.services.core.PoiItem;
import com.sk.app.base.BaseFragment;
import com.sk.app.binding.FragmentLocationBinding;
import com.sk.app.widget.SKToolbar;

import java.util.List;

/**
 * Screen titled "所在位置" with a "确定" toolbar button; layout comes from the generated view binding.
 * Lists the places around the current fix for LocationActivity.
 */
public class LocationFragment extends BaseFragment {

    /**
     * Set in onCreateView; onActivityCreated reads it later, after the view has been inflated.
     */
    private FragmentLocationBinding binding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The places around the current fix are listed; tapping one returns it to the caller.
        LocationViewModel viewModel = ViewModelProviders.of(getActivity()).get(LocationViewModel.class);
        // Bound to the view's lifecycle, so the observer is dropped when the view is destroyed and
        // re-added when this callback runs again.
        viewModel.getPoiItemsLiveData().observe(getViewLifecycleOwner(), new Observer<List<PoiItem>>() {
            @Override
            public void onChanged(List<PoiItem> poiItems) {
                // Each published list replaces the whole adapter, and the click listener reads
                // from that same list, so a row position always maps to the list currently shown.
                binding.listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, poiItems));
                binding.listView.setOnItemClickListener((parent, view, position, id) ->
                        ((LocationActivity) getActivity()).onPoiChosen(poiItems.get(position)));
            }
        });
        // Starts one location request each time this callback runs; any results reach the list
        // only through the observer registered above.
        viewModel.startLocation();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned root view
        // itself.
        binding = FragmentLocationBinding.inflate(inflater, container, false);

        binding.toolbar.setTitle("所在位置");
        binding.toolbar.setRightButton("确定", new SKToolbar.ToolbarClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return binding.getRoot();
    }
}
