/*
 * Activity that shows LocationFragment full screen and, when a place is picked, returns it to its
 * caller and finishes.
 */
package com.sk.app.ui.location;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.services.core.PoiItem;
import com.sk.app.base.BaseActivity;
import com.zquanta.android.R;

/**
 * POI picker started for a result (request 6 of CreationActivity). It hosts LocationFragment, which
 * lists the places around the current fix; the chosen place is returned under "ouput_extra_item".
 */
public class LocationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.status_color_default);
        // After a recreation the fragment manager restores LocationFragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new LocationFragment())
                    .commit();
        }
    }

    void onPoiChosen(PoiItem item) {
        Intent intent = new Intent();
        intent.putExtra("ouput_extra_item", item);
        // The result carries the item under "ouput_extra_item", spelled as here, and the caller
        // must read that exact key.
        setResult(RESULT_OK, intent);
        finish();
    }
}
