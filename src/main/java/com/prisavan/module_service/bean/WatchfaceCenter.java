/*
 * Plain holder that pairs an id and a name with a list of WatchFaceOnLine.RowsDTO entries.
 */
package com.prisavan.module_service.bean;

import com.prisavan.module_service.dao.remote.WatchFaceOnLine;

import java.util.List;

/**
 * use for watchface center
 */
public class WatchfaceCenter {
    public String id;
    public String name;
    public List<WatchFaceOnLine.RowsDTO> watchfaceCollectsList;
}
