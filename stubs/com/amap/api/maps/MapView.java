// Stand-in for the AMap map SDK's MapView: a plain view (a blank map background) that holds an AMap,
// with the lifecycle calls a host forwards to it.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    static final int BACKGROUND = 0xFFF2EFE9;

    private final AMap map = new AMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(BACKGROUND);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * The body is empty in this stub. The SDK's MapView must be given onCreate before its map will
     * show.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
