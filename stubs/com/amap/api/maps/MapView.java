// Stand-in for AMap 3D map SDK's MapView (not served here): a plain View that draws no map.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
