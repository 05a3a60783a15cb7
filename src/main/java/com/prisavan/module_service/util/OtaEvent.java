/*
 * Mutable holder for a list of DFU image paths. The constructor and the setter store the given
 * list reference itself, without making a copy.
 */
package com.prisavan.module_service.util;

import com.sifli.siflidfu.DFUImagePath;

import java.util.ArrayList;

public class OtaEvent {

    ArrayList<DFUImagePath> dfuImagePaths = new ArrayList<>();

    public ArrayList<DFUImagePath> getDfuImagePaths() {
        return dfuImagePaths;
    }

    public void setDfuImagePaths(ArrayList<DFUImagePath> dfuImagePaths) {
        this.dfuImagePaths = dfuImagePaths;
    }

    public OtaEvent(ArrayList<DFUImagePath> dfuImagePaths) {
        this.dfuImagePaths = dfuImagePaths;
    }
}
