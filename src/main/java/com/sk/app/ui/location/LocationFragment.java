package com.sk.app.ui.location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sk.app.base.BaseFragment;
import com.sk.app.binding.FragmentLocationBinding;
import com.sk.app.widget.SKToolbar;

/**
 * Screen titled "所在位置" with a "确定" toolbar button; layout comes from the generated view binding.
 */
public class LocationFragment extends BaseFragment {

    private FragmentLocationBinding binding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is attached by the fragment framework;
        // binding is replaced on each onCreateView.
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
