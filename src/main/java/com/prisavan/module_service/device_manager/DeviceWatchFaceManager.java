/*
 * Loads watch-face lists for the bound device from remote services, copies each result into the
 * local watchfaceLocal table, and rebuilds lists from that table when a network call fails. Each
 * list method wraps its work in Observable.create on the io scheduler and reads the current user
 * and DeviceBindManager's bound device. It then calls a Retrofit service with retry(3). On an ok
 * response it turns the items into WatchfaceCollects rows, deletes the rows already cached for the
 * same user and device key, and inserts the new ones. Several columns hold two values joined by
 * the caller's TAG, and the cache readers split them at the first TAG, so a reader decodes
 * correctly only rows written with the same TAG and layout. The list observables signal onNext or
 * onError but never onComplete, while the favourite put and delete calls change the server first
 * and the table only after an ok response.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.WatchfaceCenter;
import com.prisavan.module_service.bean.WatchfaceCollects;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RemoteResponseException;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.WatchFaceOnLine;
import com.prisavan.module_service.dao.remote.WatchFaceSystemOnLine;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 表盘接口
 */
public class DeviceWatchFaceManager {

    /**
     * 获取本地缓存的表盘记录
     */
    public static Observable<List<WatchFaceSystemOnLine.ProductFaceItem>> getOnLineLog(String TAG) {
        // Decodes cached rows into ProductFaceItem objects without any network call. Rows are
        // looked up with TAG + userId as the first argument and the plain deviceId as the second,
        // which is the reverse of the key pair the other readers use. Unlike those readers, a
        // missing user or bound device is reported as a NullPointerException through onError
        // before any query runs. An empty table yields an empty list rather than an error.
        return Observable.<List<WatchFaceSystemOnLine.ProductFaceItem>>create(emitter -> {
            try {
                if (SecurityContextHolder.getUser() == null) {
                    emitter.onError(new NullPointerException("DeviceWatchFaceManager getQJSWatchfaceDaoList  error: SecurityContextHolder.getUser() is null"));
                    return;
                }
                String userId = SecurityContextHolder.getUser().userInfoId;

                // The device part of the key is deviceId, not productCode, so rows cached while
                // one device is bound are not returned for another.
                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                if (bindDevice == null) {
                    emitter.onError(new NullPointerException("DeviceWatchFaceManager getQJSWatchfaceDaoList  error: BindDevice is null"));
                    return;
                }
                String deviceType = bindDevice.deviceId;
                //查询数据库
                List<WatchfaceCollects> watchfaceCollects = DatabaseManager.database().watchfaceLocal()
                        .selectAllCollects((TAG + userId), deviceType).blockingGet();
                List<WatchFaceSystemOnLine.ProductFaceItem> productFaceItemList = new ArrayList<>();
                if (watchfaceCollects.isEmpty()) {
                    emitter.onNext(productFaceItemList);
                    return;
                }
                for (WatchfaceCollects data : watchfaceCollects) {
                    WatchFaceSystemOnLine.ProductFaceItem productFaceItem = new WatchFaceSystemOnLine.ProductFaceItem();

                    // The name column holds md5 + TAG + name, split at the first TAG. For example,
                    // with TAG "#", "ab12#Sport" gives md5 "ab12" and name "Sport", and "a#b#c"
                    // gives "a" and "b#c". Without TAG, the whole value becomes md5 and name falls
                    // back to "0".
                    String md5 = data.getName();
                    String name = "0";
                    if (data.getName().contains(TAG)) {
                        md5 = data.getName().substring(0, data.getName().indexOf(TAG));
                        name = data.getName().substring(data.getName().indexOf(TAG) + TAG.length());
                    }

                    // The thumbnail column holds preview URL + TAG + byte size. Without TAG, the
                    // whole value is the preview URL and size stays "0".
                    String thumbnail = data.getThumbnail();
                    String size = "0";
                    if (data.getThumbnail().contains(TAG)) {
                        thumbnail = data.getThumbnail().substring(0, data.getThumbnail().indexOf(TAG));
                        size = data.getThumbnail().substring(data.getThumbnail().indexOf(TAG) + TAG.length());
                    }

                    // The bin column holds package URL + TAG + AOD thumbnail URL. Without TAG,
                    // aodURL stays empty and bin is the whole value.
                    String bin = data.getBin();
                    String aodURL = "";
                    if (data.getBin().contains(TAG)) {
                        bin = data.getBin().substring(0, data.getBin().indexOf(TAG));
                        aodURL = data.getBin().substring(data.getBin().indexOf(TAG) + TAG.length());
                    }

                    //配置 id 取自压缩包文件名
                    String configId = "";
                    // configId is the last "/" segment of the package path with every ".zip"
                    // removed. For example, "faces/v2/face01.zip" gives "face01". A path without
                    // ".zip" leaves configId empty.
                    if (bin.contains(".zip")) {
                        String[] parts = bin.split("/");
                        configId = parts[parts.length - 1].replace(".zip", "");
                    }

                    // Only the text after the first TAG is kept as the id, and the prefix is
                    // dropped. An id without TAG is used whole.
                    String id = data.getId();
                    if (data.getId().contains(TAG)) {
                        id = data.getId().substring(data.getId().indexOf(TAG) + TAG.length());
                    }

                    // "null" is the text that string concatenation produces when a null size was
                    // packed, so it maps back to "0". Any other text is passed on unparsed.
                    String byteSize = "0";
                    if (!"null".equals(size)) {
                        byteSize = size;
                    }
                    productFaceItem.name = name;
                    productFaceItem.byteSize = byteSize;
                    productFaceItem.packageMd5 = md5;
                    productFaceItem.packageUrl = bin;
                    productFaceItem.configId = configId;
                    productFaceItem.id = id;
                    productFaceItem.previewUrl = thumbnail;
                    productFaceItem.aodThumbnail = aodURL;
                    productFaceItemList.add(productFaceItem);
                }
                Logger.Companion.info("DeviceWatchFaceManager getQJSWatchfaceDaoList  networkError load  locality: " + productFaceItemList.size());
                emitter.onNext(productFaceItemList);
            } catch (Exception e) {
                Logger.Companion.error("DeviceWatchFaceManager getQJSWatchfaceDaoList  error:", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取本地数据
     */
    public static Observable<List<WatchFaceSystemOnLine.ProductFaceItem>> getQJSWatchfaceDaoList(String TAG) {
        // Rebuilds the system watch-face list from rows that getQJSWatchfaceList caches under
        // (userId, TAG + deviceId), and serves as that method's fallback when the network fails. A
        // null user or bound device throws inside the try and reaches onError. An empty table is
        // reported as a NullPointerException rather than an empty list, so a fallback with nothing
        // cached ends in an error.
        return Observable.<List<WatchFaceSystemOnLine.ProductFaceItem>>create(emitter -> {
            try {
                String userId = SecurityContextHolder.getUser().userInfoId;

                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                String deviceType = bindDevice.deviceId;
                //查询数据库
                List<WatchfaceCollects> watchfaceCollects = DatabaseManager.database().watchfaceLocal()
                        .selectAllCollects(userId, (TAG + deviceType)).blockingGet();
                if (watchfaceCollects.isEmpty()) {
                    emitter.onError(new NullPointerException("DeviceWatchFaceManager getQJSWatchfaceDaoList  error: watchfaceCollects is null"));
                    return;
                }
                List<WatchFaceSystemOnLine.ProductFaceItem> productFaceItemList = new ArrayList<>();
                for (WatchfaceCollects productFaceItem : watchfaceCollects) {
                    WatchFaceSystemOnLine.ProductFaceItem productFaceList = new WatchFaceSystemOnLine.ProductFaceItem();
                    String id = productFaceItem.getId();
                    // The name column is byteSize + TAG + packageMd5, as getQJSWatchfaceList
                    // writes it. The text after TAG is the md5, held here in the local variable
                    // name.
                    String name = productFaceItem.getName();

                    if (productFaceItem.getName().contains(TAG)) {
                        name = productFaceItem.getName().substring(productFaceItem.getName().indexOf(TAG) + TAG.length());
                    }
                    // The id column is item name + TAG + item id. The prefix goes to the result's
                    // name field and the suffix to its id. For example, with TAG "#", "Sport#42"
                    // gives name "Sport" and id "42".
                    String faceId = productFaceItem.getId();
                    if (productFaceItem.getId().contains(TAG)) {
                        id = productFaceItem.getId().substring(0, productFaceItem.getId().indexOf(TAG));
                        faceId = productFaceItem.getId().substring(productFaceItem.getId().indexOf(TAG) + TAG.length());
                    }

                    // The byte size is the text before TAG in the name column. This substring has
                    // no contains check, so a name column without TAG gives indexOf -1, substring
                    // throws, and the catch turns that into onError.
                    String byteSize = productFaceItem.getName().substring(0, productFaceItem.getName().indexOf(TAG));
                    if ("null".equals(byteSize)) {
                        byteSize = "0";
                    }
                    // These assignments reverse the packing in getQJSWatchfaceList: the local id
                    // holds the item-name prefix and the local name holds the md5, so the fields
                    // end up where they started.
                    productFaceList.name = id;
                    productFaceList.byteSize = byteSize;
                    productFaceList.packageMd5 = name;
                    // getQJSWatchfaceList stores bin and thumbnail unpacked, so they are copied as
                    // they are.
                    productFaceList.packageUrl = productFaceItem.getBin();
                    productFaceList.id = faceId;
                    productFaceList.previewUrl = productFaceItem.getThumbnail();
                    productFaceItemList.add(productFaceList);
                }
                Logger.Companion.info("DeviceWatchFaceManager getQJSWatchfaceDaoList  networkError load  locality: " + productFaceItemList.size());
                emitter.onNext(productFaceItemList);
            } catch (Exception e) {
                Logger.Companion.error("DeviceWatchFaceManager getQJSWatchfaceDaoList  error:", e);
                // The error is logged and forwarded, so getQJSWatchfaceList's fallback receives it
                // as its cache error.
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取表盘列表
     */
    public static Observable<List<WatchFaceSystemOnLine.ProductFaceItem>> getQJSWatchfaceList(String TAG) {
        // Fetches the system watch-face list for the bound device's productCode, emits it, and
        // refreshes the cache without waiting for that refresh. Network failures fall back to
        // getQJSWatchfaceDaoList with the same TAG. The user and device lookups sit before the
        // try. An exception there still reaches onError, because RxJava's Observable.create
        // delivers exceptions thrown by its source lambda to the emitter.
        return Observable.<List<WatchFaceSystemOnLine.ProductFaceItem>>create(emitter -> {
            String userId = SecurityContextHolder.getUser().userInfoId;

            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            String productCode = bindDevice.productCode;
            String deviceType = bindDevice.deviceId;
            try {
                // retry(3) resubscribes after each error, so the request is tried up to four times
                // before the error callback runs. The call and its callbacks both run on io
                // threads.
                RetrofitClient
                        .retrofit().create(WatchFaceSystemOnLine.class)
                        .getOnlineSystemWatch(productCode)
                        .retry(3)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(
                                response -> {
                                    // A non-ok response goes straight to onError as a
                                    // RemoteResponseException, without trying the cache. The
                                    // fallback below receives errors from the call itself and also
                                    // exceptions thrown inside this callback, since RxJava's
                                    // lambda observer routes those to the error consumer.
                                    if (response.isOk()) {
                                        List<WatchFaceSystemOnLine.ProductFaceItem> resultData = response.getData().productFaceList;

                                        List<WatchfaceCollects> watchfaceCollectsAll = new ArrayList<>();
                                        // A null or empty list skips the cache update, so the rows
                                        // cached earlier stay. resultData is emitted in either
                                        // case. A null list makes the create emitter signal a
                                        // NullPointerException instead of a value.
                                        if (resultData != null && !resultData.isEmpty()) {
                                            for (WatchFaceSystemOnLine.ProductFaceItem data : resultData) {
                                                WatchfaceCollects watchfaceCollects = new WatchfaceCollects();
                                                watchfaceCollects.setBin(data.packageUrl);
                                                // Two fields are packed per column with TAG between
                                                // them: id as name + TAG + id, and name as byteSize
                                                // + TAG + packageMd5. The device column is prefixed
                                                // with TAG. getQJSWatchfaceDaoList splits the
                                                // columns at the same TAG. A null byteSize becomes
                                                // the text "null", which the reader maps back to
                                                // "0".
                                                watchfaceCollects.setId(data.name + TAG + data.id);
                                                watchfaceCollects.setName(data.byteSize + TAG + data.packageMd5);
                                                watchfaceCollects.setThumbnail(data.previewUrl);
                                                watchfaceCollects.setDeviceType(TAG + deviceType);
                                                watchfaceCollects.setUserId(userId);
                                                watchfaceCollectsAll.add(watchfaceCollects);
                                            }
                                            // Cache replacement loads every row stored for this
                                            // key, deletes each one, then inserts the new batch.
                                            // It runs on its own io subscription that is neither
                                            // awaited nor disposed, so onNext below can reach the
                                            // subscriber before the table changes. A failure here
                                            // is only logged. Other methods that query with the
                                            // same TAG and device replace these rows the same way.
                                            DatabaseManager.database().watchfaceLocal()
                                                    .selectAllCollects(userId, (TAG + deviceType))
                                                    .subscribeOn(Schedulers.io())
                                                    .subscribe(
                                                            resultData1 -> {
                                                                try {
                                                                    for (WatchfaceCollects watchFaceEntity : resultData1) {
                                                                        DatabaseManager.database().watchfaceLocal()
                                                                                .deleteCollects(watchFaceEntity).blockingGet();
                                                                    }
                                                                    Logger.Companion.info("DeviceWatchFaceManager getQJSWatchfaceList clear dao ");
                                                                    // The insert follows the deletes in the same
                                                                    // callback. If a delete throws, the insert is
                                                                    // skipped and the table keeps whatever rows were not
                                                                    // yet removed.
                                                                    DatabaseManager.database().watchfaceLocal().insertCollects(watchfaceCollectsAll).blockingGet();
                                                                    Logger.Companion.info("DeviceWatchFaceManager getQJSWatchfaceList install dao ");
                                                                } catch (Exception e) {
                                                                    Logger.Companion.info("DeviceWatchFaceManager getQJSWatchfaceList  dao error ", e);
                                                                }
                                                            },
                                                            throwable -> {
                                                                Logger.Companion.info("DeviceWatchFaceManager getQJSWatchfaceList  get dao error ", throwable);
                                                            });
                                            // This log runs right after the cache work is
                                            // scheduled, not after it finishes, so "success" does
                                            // not confirm the save.
                                            Logger.Companion.info("DeviceWatchFaceManager getQJSWatchfaceList 2 saveData: success " + resultData.size());
                                        }
                                        emitter.onNext(resultData);
                                    } else {
                                        Logger.Companion.info("DeviceWatchFaceManager getQJSWatchfaceList 2_ error:" + response + "-" + new RemoteResponseException(response));
                                        emitter.onError(new RemoteResponseException(response));
                                    }
                                },
                                throwable -> {
                                    // When the network call fails, the cached list is emitted
                                    // instead. If the cache read fails or finds no rows, the cache
                                    // error, not the network error, is sent to onError.
                                    getQJSWatchfaceDaoList(TAG)
                                            .subscribe(
                                                    watchfaceCollects -> {
                                                        emitter.onNext(watchfaceCollects);
                                                    },
                                                    cacheError -> {
                                                        emitter.onError(cacheError);
                                                        Logger.Companion.error("getQJSWatchfaceList", throwable);
                                                    });
                                    Logger.Companion.error("getQJSWatchfaceList", throwable);
                                });
            } catch (Exception e) {
                // This catch only covers building and subscribing to the request. Later failures
                // arrive through the callbacks above.
                Logger.Companion.error("DeviceWatchFaceManager getQJSWatchfaceList  error:" + e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 获取我的表盘 本地数据返回
     */

    public static Observable<List<WatchfaceCenter>> getMyWatchfaceDaoList(String TAG) {
        // Rebuilds the grouped "my watch faces" list from rows that getMyWatchfaceList caches
        // under (userId, TAG + deviceId). Rows are grouped by the text before TAG in their id
        // column. This is getMyWatchfaceList's network-failure fallback, and an empty table is
        // reported as an error rather than an empty list.
        return Observable.<List<WatchfaceCenter>>create(emitter -> {
            try {
                String userId = SecurityContextHolder.getUser().userInfoId;

                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                String deviceType = bindDevice.deviceId;
                //查询数据库
                List<WatchfaceCollects> watchfaceCollects = DatabaseManager.database().watchfaceLocal()
                        .selectAllCollects(userId, (TAG + deviceType)).blockingGet();
                if (watchfaceCollects.isEmpty()) {
                    emitter.onError(new NullPointerException("DeviceWatchFaceManager getMyWatchfaceDaoList  error: watchfaceCollects is null"));
                    return;
                }
                // pre holds the group name of the run being collected and starts from the first
                // row. Every row's id column must contain TAG, or substring with index -1 throws
                // and the catch reports it through onError.
                String pre = watchfaceCollects.get(0).getId().substring(0, watchfaceCollects.get(0).getId().indexOf(TAG)); //用于分组

                List<WatchfaceCenter> watchfaceCenterList = new ArrayList<>();
                List<WatchFaceOnLine.RowsDTO> rowsDTOS = new ArrayList<>();
                // Rows are grouped in consecutive runs, in the order the query returns them, not
                // by looking names up. For example, rows in groups A, A, B, A produce three
                // centers: A with two rows, B with one and A with one.
                for (WatchfaceCollects data : watchfaceCollects) {
                    WatchFaceOnLine.RowsDTO rowsDTO = new WatchFaceOnLine.RowsDTO();

                    String group = data.getId().substring(0, data.getId().indexOf(TAG));

                    // The name column is byteSize + TAG + binMd5. The suffix is the md5 and the
                    // prefix is the size parsed below.
                    String name = data.getName();
                    if (data.getName().contains(TAG)) {
                        name = data.getName().substring(data.getName().indexOf(TAG) + TAG.length());
                    }

                    String id = data.getId();
                    if (data.getId().contains(TAG)) {
                        id = data.getId().substring(data.getId().indexOf(TAG) + TAG.length());
                    }

                    long byteSize = 0;
                    // The size text before TAG is parsed as a long. "null" leaves it at 0. Any
                    // other non-numeric text throws NumberFormatException and ends the whole call
                    // through onError.
                    String size = data.getName().substring(0, data.getName().indexOf(TAG));
                    if (!"null".equals(size)) {
                        byteSize = Long.parseLong(size);
                    }

                    String thumbnail = data.getThumbnail();
                    String aodURL = "";
                    // The thumbnail column is thumbnail + TAG + aodThumbnail, as
                    // getMyWatchfaceList packs it. Without TAG, aodURL stays empty.
                    if (data.getThumbnail().contains(TAG)) {
                        thumbnail = data.getThumbnail().substring(0, data.getThumbnail().indexOf(TAG));
                        aodURL = data.getThumbnail().substring(data.getThumbnail().indexOf(TAG) + TAG.length());
                    }
                    // rowsDTO.name receives the group name, because the cached row keeps no
                    // separate face name.
                    rowsDTO.name = group;
                    rowsDTO.byteSize = byteSize;
                    rowsDTO.binMd5 = name;
                    rowsDTO.id = id;
                    rowsDTO.thumbnail = thumbnail;
                    rowsDTO.aodThumbnail = aodURL;
                    rowsDTO.bin = data.getBin();

                    // When the group changes, the finished run is flushed under the previous name
                    // before the current row is added. The copy is needed because rowsDTOS is
                    // cleared and reused, and storing it directly would leave the flushed center
                    // with an emptied list.
                    if (!pre.equals(group)) {
                        WatchfaceCenter watchfaceCenter = new WatchfaceCenter();
                        watchfaceCenter.name = pre;
                        List<WatchFaceOnLine.RowsDTO> rowsDTOList = new ArrayList<>(rowsDTOS);
                        watchfaceCenter.watchfaceCollectsList = rowsDTOList;
                        watchfaceCenterList.add(watchfaceCenter);
                        rowsDTOS.clear();
                        pre = group;
                    }
                    rowsDTOS.add(rowsDTO);
                }
                // After the loop, rowsDTOS always holds at least the last row, since every pass
                // adds one after any flush. This final flush therefore always runs and closes the
                // last run. Its name, read again from the last row's id, equals pre.
                if (rowsDTOS.size() > 0) {
                    WatchfaceCollects rowsDTO = watchfaceCollects.get(watchfaceCollects.size() - 1);
                    WatchfaceCenter watchfaceCenter = new WatchfaceCenter();
                    String id = rowsDTO.getId().substring(0, rowsDTO.getId().indexOf(TAG));

                    watchfaceCenter.name = id;
                    List<WatchFaceOnLine.RowsDTO> rowsDTOList = new ArrayList<>(rowsDTOS);
                    rowsDTOS.clear();
                    watchfaceCenter.watchfaceCollectsList = rowsDTOList;
                    watchfaceCenterList.add(watchfaceCenter);
                }
                Logger.Companion.info("DeviceWatchFaceManager getMyWatchfaceList  networkError load  locality: " + watchfaceCenterList.size());
                emitter.onNext(watchfaceCenterList);
            } catch (Exception e) {
                // The exception is logged and forwarded, so getMyWatchfaceList's fallback receives
                // it as its cache error.
                Logger.Companion.info("DeviceWatchFaceManager getMyWatchfaceDaoList  error:" + e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取我的表盘列表
     */
    public static Observable<List<WatchfaceCenter>> getMyWatchfaceList(String TAG) {
        // Fetches the user's grouped watch faces for the bound productCode and the app's language
        // string, and emits them as WatchfaceCenter groups. It refreshes the cache with one packed
        // row per face without waiting for that refresh. Network failures fall back to
        // getMyWatchfaceDaoList with the same TAG.
        return Observable.<List<WatchfaceCenter>>create(emitter -> {
            String userId = SecurityContextHolder.getUser().userInfoId;

            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            String productCode = bindDevice.productCode;
            String deviceType = bindDevice.deviceId;
            try {
                RetrofitClient
                        .retrofit().create(WatchFaceOnLine.class).getMyWatchfaceList(productCode, ResourceUtils.getString(R.string.language))
                        .retry(3)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(
                                response -> {
                                    // This log calls getRows() before isOk is checked. If it
                                    // throws, the exception goes to the error callback below, so
                                    // the cache fallback runs instead of the non-ok branch.
                                    Logger.Companion.info("DeviceWatchFaceManager getMyWatchfaceList 1 response:" + response.getRows().size());
                                    if (response.isOk()) {
                                        List<WatchfaceCenter> watchfaceCenterList = new ArrayList<>();
                                        List<WatchFaceOnLine.RowsDTOS> resultData = response.getRows();
                                        List<WatchfaceCollects> watchfaceCollectsAll = new ArrayList<>();
                                        // A null or empty row list emits an empty group list and
                                        // leaves the cached rows in place.
                                        if (resultData != null && !resultData.isEmpty()) {
                                            for (WatchFaceOnLine.RowsDTOS data : resultData) {
                                                WatchfaceCenter watchfaceCenter = new WatchfaceCenter();
                                                watchfaceCenter.name = data.name;

                                                List<WatchfaceCollects> watchfaceCollectsList = new ArrayList<>();
                                                List<WatchFaceOnLine.RowsDTO> rowsDTOS = new ArrayList<>();
                                                // Each face becomes one row whose id column starts
                                                // with the group name, which is what
                                                // getMyWatchfaceDaoList groups on later.
                                                // data.watchfaceVos is iterated without a null
                                                // check, so a null list throws inside this callback
                                                // and leads to the fallback.
                                                for (WatchFaceOnLine.RowsDTO rowsDTO : data.watchfaceVos) {
                                                    WatchfaceCollects watchfaceCollects = new WatchfaceCollects();
                                                    watchfaceCollects.setBin(rowsDTO.bin);
                                                    watchfaceCollects.setId(data.name + TAG + rowsDTO.id);
                                                    // The name column packs byteSize + TAG + binMd5 and
                                                    // the thumbnail column packs thumbnail + TAG +
                                                    // aodThumbnail. For example, with TAG "#", size 2048
                                                    // and md5 "ab12" give "2048#ab12".
                                                    watchfaceCollects.setName(rowsDTO.byteSize + TAG + rowsDTO.binMd5);
                                                    watchfaceCollects.setThumbnail(rowsDTO.thumbnail + TAG + rowsDTO.aodThumbnail);
                                                    watchfaceCollects.setDeviceType(TAG + deviceType);
                                                    watchfaceCollects.setUserId(userId);
                                                    watchfaceCollectsList.add(watchfaceCollects);

                                                    rowsDTOS.add(rowsDTO);
                                                }
                                                // The emitted group holds the remote DTOs
                                                // themselves, while the table holds the packed
                                                // copies built next to them.
                                                watchfaceCenter.watchfaceCollectsList = rowsDTOS;
                                                watchfaceCenterList.add(watchfaceCenter);
                                                //更新数据库
                                                watchfaceCollectsAll.addAll(watchfaceCollectsList);
                                            }

                                            // Same replacement as in the other list methods: every
                                            // row under (userId, TAG + deviceId) is deleted, then
                                            // the batch is inserted. The batch is built group by
                                            // group, so each group's rows are adjacent within it.
                                            // The work is not awaited, and its failures are only
                                            // logged.
                                            DatabaseManager.database().watchfaceLocal()
                                                    .selectAllCollects(userId, (TAG + deviceType))
                                                    .subscribeOn(Schedulers.io())
                                                    .subscribe(
                                                            resultData1 -> {
                                                                try {
                                                                    for (WatchfaceCollects watchFaceEntity : resultData1) {
                                                                        DatabaseManager.database().watchfaceLocal()
                                                                                .deleteCollects(watchFaceEntity).blockingGet();
                                                                    }
                                                                    Logger.Companion.info("DeviceWatchFaceManager getMyWatchfaceList clear dao ");
                                                                    DatabaseManager.database().watchfaceLocal().insertCollects(watchfaceCollectsAll).blockingGet();
                                                                    Logger.Companion.info("DeviceWatchFaceManager getMyWatchfaceList install dao ");
                                                                } catch (Exception e) {
                                                                    Logger.Companion.info("DeviceWatchFaceManager getMyWatchfaceList  dao error ", e);
                                                                }
                                                            },
                                                            throwable -> {
                                                                Logger.Companion.info("DeviceWatchFaceManager getMyWatchfaceList  get dao error ", throwable);
                                                            });
                                            Logger.Companion.info("DeviceWatchFaceManager getMyWatchfaceList 2 saveData: success " + watchfaceCenterList.size());
                                        }
                                        // The group list is emitted before the cache replacement
                                        // has necessarily finished.
                                        emitter.onNext(watchfaceCenterList);
                                    } else {
                                        Logger.Companion.info("DeviceWatchFaceManager getMyWatchfaceList 2_ error:" + response + "-" + new RemoteResponseException(response));
                                        emitter.onError(new RemoteResponseException(response));
                                    }
                                },
                                throwable -> {
                                    // On network failure, the grouped list rebuilt from the cache
                                    // is emitted. An empty or unreadable cache forwards the cache
                                    // error, not the network error.
                                    getMyWatchfaceDaoList(TAG)
                                            .subscribe(
                                                    watchfaceCollects -> {
                                                        emitter.onNext(watchfaceCollects);
                                                    },
                                                    cacheError -> {
                                                        emitter.onError(cacheError);
                                                        Logger.Companion.info(null, cacheError);
                                                    });
                                    Logger.Companion.info("DeviceWatchFaceManager", throwable);
                                });
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取在线表盘列表
     */
    public static Observable<List<WatchfaceCollects>> getOnLineWatchFace(String TAG) {
        // Fetches the online watch-face catalogue for the bound productCode, the server's
        // customer_code and the language string. It emits the packed WatchfaceCollects rows
        // themselves rather than a separate item type. Network failures are served straight from
        // the table, read with a blocking call inside the error callback, with no separate reader
        // method.
        return Observable.<List<WatchfaceCollects>>create(emitter -> {
            String userId = SecurityContextHolder.getUser().userInfoId;
            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            String productCode = bindDevice.productCode;
            String deviceType = bindDevice.deviceId;
            try {
                RetrofitClient
                        .retrofit()
                        .create(WatchFaceOnLine.class)
                        .getOnlineWatchFaceList(productCode, Environment.server().customer_code, ResourceUtils.getString(R.string.language))
                        .retry(3)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(
                                response -> {
                                    // getRows() is read before isOk. If that throws, control
                                    // passes to the error callback and the cached rows are tried.
                                    Logger.Companion.info("DeviceWatchFaceManager getOnLineWatchFace 1 response:" + response.getRows().size());
                                    if (response.isOk()) {
                                        List<WatchfaceCollects> watchfaceCollectsAll = new ArrayList<>();
                                        List<WatchFaceOnLine.RowsDTO> resultData = response.getRows();
                                        if (resultData != null && !resultData.isEmpty()) {
                                            List<WatchfaceCollects> watchfaceCollectsList = new ArrayList<>();
                                            for (WatchFaceOnLine.RowsDTO data : resultData) {
                                                WatchfaceCollects watchfaceCollects = new WatchfaceCollects();
                                                watchfaceCollects.setBin(data.bin);
                                                // Only the id column gets packed, as TAG + id. name
                                                // holds the md5 and thumbnail the plain URL. For
                                                // example, with TAG "#", id 42 becomes "#42", which
                                                // is also the form subscribers see.
                                                watchfaceCollects.setId(TAG + data.id);
                                                watchfaceCollects.setName(data.binMd5);
                                                watchfaceCollects.setThumbnail(data.thumbnail);
                                                watchfaceCollects.setDeviceType(TAG + deviceType);
                                                watchfaceCollects.setUserId(userId);
                                                watchfaceCollectsList.add(watchfaceCollects);
                                            }
                                            //更新数据库
                                            watchfaceCollectsAll.addAll(watchfaceCollectsList);
                                            // The cache for (userId, TAG + deviceId) is cleared
                                            // row by row and refilled with this batch on a
                                            // separate subscription that is not awaited. Delete or
                                            // insert failures are only logged.
                                            DatabaseManager.database().watchfaceLocal()
                                                    .selectAllCollects(userId, (TAG + deviceType))
                                                    .subscribeOn(Schedulers.io())
                                                    .subscribe(
                                                            resultData1 -> {
                                                                try {
                                                                    for (WatchfaceCollects watchFaceEntity : resultData1) {
                                                                        DatabaseManager.database().watchfaceLocal()
                                                                                .deleteCollects(watchFaceEntity).blockingGet();
                                                                    }
                                                                    Logger.Companion.info("DeviceWatchFaceManager getOnLineWatchFace clear dao ");
                                                                    DatabaseManager.database().watchfaceLocal().insertCollects(watchfaceCollectsAll).blockingGet();
                                                                    Logger.Companion.info("DeviceWatchFaceManager getOnLineWatchFace install dao ");
                                                                } catch (Exception e) {
                                                                    Logger.Companion.info("DeviceWatchFaceManager getOnLineWatchFace  dao error ", e);
                                                                }
                                                            },
                                                            throwable -> {
                                                                Logger.Companion.info("DeviceWatchFaceManager getOnLineWatchFace  get dao error ", throwable);
                                                            });
                                            Logger.Companion.info("DeviceWatchFaceManager getOnLineWatchFace 2 saveData: success " + watchfaceCollectsAll.size());
                                        }
                                        // A null or empty server list emits an empty list and
                                        // leaves the cache untouched.
                                        emitter.onNext(watchfaceCollectsAll);
                                    } else {
                                        Logger.Companion.info("DeviceWatchFaceManager getOnLineWatchFace 2_ error:" + response + "-" + new RemoteResponseException(response));
                                        emitter.onError(new RemoteResponseException(response));
                                    }
                                },
                                throwable -> {
                                    //查询数据库
                                    List<WatchfaceCollects> watchfaceCollects = DatabaseManager.database().watchfaceLocal()
                                            .selectAllCollects(userId, (TAG + deviceType)).blockingGet();
                                    // Cached rows come back in the same packed form as fresh ones,
                                    // so subscribers need no second decoding path. An empty cache
                                    // surfaces the original network error.
                                    if (!watchfaceCollects.isEmpty()) {
                                        Logger.Companion.info("DeviceWatchFaceManager getOnLineWatchFace 3 networkError load  locality: " + watchfaceCollects.size());
                                        emitter.onNext(watchfaceCollects);
                                    } else {
                                        Logger.Companion.info("DeviceWatchFaceManager getOnLineWatchFace 3_ error:" + throwable);
                                        emitter.onError(throwable);
                                    }
                                    Logger.Companion.info("DeviceWatchFaceManager", throwable);
                                });
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取收藏表盘列表
     */
    public static Observable<List<WatchfaceCollects>> getCollectsWatchFace() {
        // Fetches the user's favourite watch faces and copies them into the table under (userId,
        // deviceId) with no TAG, so favourites share no key with the TAG-prefixed lists. Rows are
        // stored unpacked: server id, md5 and URLs are copied as they are. Network failures are
        // served from the same key with a blocking read.
        return Observable.<List<WatchfaceCollects>>create(emitter -> {
            String userId = SecurityContextHolder.getUser().userInfoId;
            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            String productCode = bindDevice.productCode;
            String deviceType = bindDevice.deviceId;
            try {
                // The current time in milliseconds is passed as a request argument, so each call
                // sends a different value. With no observeOn here, the callbacks run on the thread
                // the Retrofit observable emits on.
                RetrofitClient
                        .retrofit().create(WatchFaceOnLine.class)
                        .getCollectsWatchFaceList(productCode, String.valueOf(System.currentTimeMillis()), Environment.server().customer_code, ResourceUtils.getString(R.string.language))
                        .retry(3)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                response -> {
                                    // A non-ok response goes to onError without touching the cache
                                    // and without trying the fallback.
                                    if (response.isOk()) {
                                        List<WatchfaceCollects> watchfaceCollectsAll = new ArrayList<>();
                                        List<WatchFaceOnLine.RowsDTO> resultData = response.getRows();
                                        if (resultData != null && !resultData.isEmpty()) {
                                            List<WatchfaceCollects> watchfaceCollectsList = new ArrayList<>();
                                            for (WatchFaceOnLine.RowsDTO data : resultData) {
                                                WatchfaceCollects watchfaceCollects = new WatchfaceCollects();
                                                watchfaceCollects.setBin(data.bin);
                                                watchfaceCollects.setId(data.id);
                                                watchfaceCollects.setName(data.binMd5);
                                                watchfaceCollects.setThumbnail(data.thumbnail);
                                                watchfaceCollects.setDeviceType(deviceType);
                                                watchfaceCollects.setUserId(userId);
                                                watchfaceCollectsList.add(watchfaceCollects);
                                            }
                                            //更新数据库
                                            watchfaceCollectsAll.addAll(watchfaceCollectsList);
                                        }

                                        // This replacement sits outside the emptiness check. An ok
                                        // response with no rows therefore deletes every cached
                                        // favourite for the key and inserts nothing, whereas the
                                        // other list methods keep their cache in that case.
                                        DatabaseManager.database().watchfaceLocal()
                                                .selectAllCollects(userId, deviceType)
                                                .subscribeOn(Schedulers.io())
                                                .subscribe(
                                                        resultData1 -> {
                                                            try {
                                                                for (WatchfaceCollects watchFaceEntity : resultData1) {
                                                                    DatabaseManager.database().watchfaceLocal()
                                                                            .deleteCollects(watchFaceEntity).blockingGet();
                                                                }
                                                                Logger.Companion.info("DeviceWatchFaceManager getCollectsWatchFace clear dao ");
                                                                DatabaseManager.database().watchfaceLocal().insertCollects(watchfaceCollectsAll).blockingGet();
                                                                Logger.Companion.info("DeviceWatchFaceManager getCollectsWatchFace install dao " + watchfaceCollectsAll.size());
                                                            } catch (Exception e) {
                                                                Logger.Companion.info("DeviceWatchFaceManager getCollectsWatchFace  dao error ", e);
                                                            }
                                                        },
                                                        throwable -> {
                                                            Logger.Companion.info("DeviceWatchFaceManager getCollectsWatchFace  get dao error ", throwable);
                                                        });
                                        // The list is emitted without waiting for the table to be
                                        // rewritten, so an immediate read of the table can still
                                        // return the old favourites.
                                        emitter.onNext(watchfaceCollectsAll);
                                    } else
                                        emitter.onError(new RemoteResponseException(response));
                                },
                                throwable -> {
                                    //查询数据库
                                    List<WatchfaceCollects> watchfaceCollects = DatabaseManager.database().watchfaceLocal()
                                            .selectAllCollects(userId, deviceType).blockingGet();
                                    // On network failure, cached favourites are emitted if any
                                    // exist. Otherwise the network error is forwarded.
                                    if (!watchfaceCollects.isEmpty())
                                        emitter.onNext(watchfaceCollects);
                                    else
                                        emitter.onError(throwable);
                                    Logger.Companion.info("DeviceWatchFaceManager", throwable);
                                });
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 收藏
     */
    public static Completable putCollectsWatchFace(WatchfaceCollects watchfaceCollects) {
        // Marks a face as favourite on the server, then inserts the same row into the table and
        // completes. The row's id is sent unchanged, so the caller passes a row whose id is the
        // server id, as getCollectsWatchFace stores it, not a TAG-prefixed one. There is no retry:
        // a failed request or non-ok response ends in onError, and the table is not changed.
        return Completable.<WatchfaceCollects>create(emitter -> {
            try {
                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                String productCode = bindDevice.productCode;
                RetrofitClient
                        .retrofit().create(WatchFaceOnLine.class)
                        .putCollectsWatchFaceList(
                                productCode,
                                watchfaceCollects.getId(),
                                Environment.server().customer_code, ResourceUtils.getString(R.string.language)
                        )
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                response -> {
                                    if (response.isOk()) {
                                        //更新数据库
                                        DatabaseManager.database().watchfaceLocal().insertCollects(watchfaceCollects).blockingGet();
                                        emitter.onComplete();
                                    } else
                                        emitter.onError(new RemoteResponseException(response));
                                },
                                throwable -> {
                                    Logger.Companion.info("DeviceWatchFaceManager", throwable);
                                    emitter.onError(throwable);
                                });
            } catch (Exception e) {
                // Covers exceptions raised before the request is subscribed, such as a null bound
                // device or a null argument row.
                Logger.Companion.info(null, e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 取消收藏
     */
    public static Completable deleteCollectsWatchFace(WatchfaceCollects watchfaceCollects) {
        // Removes a favourite on the server first, then deletes the given row from the table and
        // completes, in the same order as putCollectsWatchFace. The id is sent as it stands, and
        // there is no retry. A non-ok response or a failed request ends in onError and leaves the
        // table unchanged.
        return Completable.<WatchfaceCollects>create(emitter -> {
            try {
                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                String productCode = bindDevice.productCode;
                RetrofitClient
                        .retrofit().create(WatchFaceOnLine.class)
                        .deleteCollectsWatchFaceList(
                                productCode,
                                watchfaceCollects.getId(),
                                Environment.server().customer_code, ResourceUtils.getString(R.string.language)
                        )
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> {
                                    if (response.isOk()) {
                                        //更新数据库
                                        DatabaseManager.database().watchfaceLocal().deleteCollects(watchfaceCollects).blockingGet();
                                        emitter.onComplete();
                                    } else emitter.onError(new RemoteResponseException(response));
                                },
                                throwable -> {
                                    Logger.Companion.info(null, throwable);
                                    emitter.onError(throwable);
                                });
            } catch (Exception e) {
                // Covers exceptions raised while building the request, such as a missing bound
                // device, before any network or database work starts.
                Logger.Companion.info(null, e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }
}
