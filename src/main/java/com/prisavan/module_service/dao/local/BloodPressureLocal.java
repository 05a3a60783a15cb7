package com.prisavan.module_service.dao.local;

import com.prisavan.module_service.bean.DeviceBloodPressure;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * 血压数据业务
 *
 */
public interface BloodPressureLocal {

    /**
     * 查询未上传服务器DeviceBloodPressure类型血压数据
     *
     * @param userId
     * @param deviceId
     * @return
     */
    Single<List<DeviceBloodPressure>> selectNotUploaded(long userId, String deviceId);

    /**
     * 查询未同步至谷歌健康DeviceBloodPressure类型血压数据
     *
     * @param userId
     * @param deviceId
     * @return
     */
    Single<List<DeviceBloodPressure>> selectNotSyncGoogle(long userId, String deviceId);

    /**
     * 查询DeviceBloodPressure类型血压数据
     *
     * @param userId
     * @param deviceId
     * @param startTime 单位：毫秒，大于等于条件
     * @param endTime   单位：毫秒，小于等于条件
     * @return
     */
    Single<List<DeviceBloodPressure>> select(long userId, String deviceId, long startTime, long endTime);

    /**
     * 插入至数据库
     *
     * @param data
     * @return
     */
    Completable insert(List<DeviceBloodPressure> data);

    /**
     * 覆盖已有数据并插入最新数据
     *
     * @param data
     * @return
     */
    Completable insertOrUpdate(List<DeviceBloodPressure> data);
}
