// Stand-in for the SiFli DFU library (vendor SDK, not served): the DFU service as its binder hands
// it out.
package com.sifli.siflidfu;

import android.content.Context;

import java.util.ArrayList;

public interface ISifliDFUService {
    void startActionDFUNand(Context context, String mac, ArrayList<DFUImagePath> images, int mode, int delay);
}
