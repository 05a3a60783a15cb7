/*
 * Pushes the user's menstrual-cycle data to the bound device, and does nothing but complete when
 * no device is bound. It reads the local setting and records for the user's userInfoId through
 * PhysiologicalPeriodManager. On the old API it sends one PhysiologicalPeriod built by
 * getMenstrual, which scans forward day by day using getPeriod. On the new API it writes the
 * latest period's start and end into the setting and sends that setting. Every timestamp sent to
 * the device is in seconds.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.MenstrualRecord;
import com.prisavan.module_service.device_bean.PhysiologicalPeriod.Period;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriod;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSetting;
import com.cydetro.android.scaffold.helper.DateHelper;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DeviceMenstrualManager {
  public static Completable sync() {
    return Completable.create(
            emitter -> {
              try {
                if (DeviceBindManager.getBindDevice() != null) {
                  PhysiologicalPeriodManager periodManager =
                      PhysiologicalPeriodManager.getInstance();
                  String userInfoId = SecurityContextHolder.getUser().userInfoId;
                  PhysiologicalPeriodSetting physiologicalPeriodSetting =
                      periodManager.getLocalSetting(userInfoId);
                  List<MenstrualRecord> menstrualRecordList =
                      periodManager.getLocalMenstrualRecordList(userInfoId);

                  // 旧接口下发推算出的周期日期，新接口下发最近一次经期记录
                  if (DeviceDifferenceManager.MenstrualCycle.isOldApi()) {
                    List<PhysiologicalPeriod> physiologicalPeriods = new ArrayList<>();
                    physiologicalPeriods.add(
                        getMenstrual(physiologicalPeriodSetting, periodManager, userInfoId));

                    // observeOn moves the completion signal to the main thread, and blockingAwait
                    // keeps this io thread waiting until it arrives.
                    DeviceSDKProxy.setPhysiologicalPeriods(physiologicalPeriods)
                        .observeOn(AndroidSchedulers.mainThread())
                        .blockingAwait();
                  } else {
                    // These stay 0 when the record list is null or empty, so zeros are sent as the
                    // last period dates.
                    long lastStartDate = 0;
                    long lastEndDate = 0;
                    if (null != menstrualRecordList && menstrualRecordList.size() > 0) {
                      int index = 0;
                      // While scanning, lastStartDate holds the largest end date seen so far and
                      // index holds the record it came from. index stays 0 when no end date is
                      // above zero.
                      for (int i = 0; i < menstrualRecordList.size() - 1; i++) {
                        if (menstrualRecordList.get(i).getEndDate() > lastStartDate) {
                          lastStartDate = (menstrualRecordList.get(i).getEndDate());
                          index = i;
                        }
                      }
                      // The running maximum is replaced here with the start date of the chosen
                      // record.
                      lastStartDate = (menstrualRecordList.get(index).getStartDate());
                      lastEndDate = (menstrualRecordList.get(index).getEndDate());
                    }

                    // When the setting is null, nothing is sent on this path, yet sync still
                    // completes normally.
                    if (null != physiologicalPeriodSetting) {
                      // The record dates are divided by 1000 to give seconds, e.g. 86,400,000
                      // becomes 86,400.
                      physiologicalPeriodSetting.setLastMenstrualPeriodStartDate(
                          lastStartDate / 1000);
                      physiologicalPeriodSetting.setLastMenstrualPeriodEndDate(lastEndDate / 1000);
                      DeviceSDKProxy.physiologicalPeriodSetting(physiologicalPeriodSetting)
                          .blockingAwait();
                    }
                  }
                }
                emitter.onComplete();
              } catch (Exception e) {
                emitter.onError(e);
              }
            })
        .subscribeOn(Schedulers.io());
  }

  /** 从今天起向后查找约半年，取各周期阶段的首个日期（秒）。 */
  public static PhysiologicalPeriod getMenstrual(
      PhysiologicalPeriodSetting physiologicalPeriodSetting,
      PhysiologicalPeriodManager periodManager,
      String userInfoId) {
    // With its time cleared, each checkDate is a whole-day offset from today, so every stored
    // second value comes from a day-aligned date.
    Date today = DateHelper.INSTANCE.clearTime(new Date());
    long startTimeOfMenstruation = 0; // 月经开始日期
    long endTimeOfMenstruation = 0; // 月经结束日期
    long startTimeOfEasyPregnancy = 0; // 易孕期开始日期
    long endTimeOfEasyPregnancy = 0; // 易孕期结束日期
    long ovulationDate = 0; // 排卵日期
    // Each value is written only while it is still 0, so it keeps the first matching day within
    // the 182 days scanned. The loop stops early once all five are found, and any value not found
    // stays 0. Ovulation needs only the phase to match, with no start or end flag.
    for (int i = 0; i < 182; i++) {
      Date checkDate = DateUtils.addDay(today, i);
      com.prisavan.module_service.device_bean.PhysiologicalPeriod physiologicalPeriod =
          periodManager.getPeriod(userInfoId, checkDate);
      if (startTimeOfMenstruation == 0
          && physiologicalPeriod.getPeriod() == Period.Menstrual
          && physiologicalPeriod.isStart()) {
        startTimeOfMenstruation = (checkDate.getTime()) / 1000;
      }
      if (endTimeOfMenstruation == 0
          && physiologicalPeriod.getPeriod() == Period.Menstrual
          && physiologicalPeriod.isEnd()) {
        endTimeOfMenstruation = (checkDate.getTime()) / 1000;
      }
      if (startTimeOfEasyPregnancy == 0
          && physiologicalPeriod.getPeriod() == Period.EasyPregnancy
          && physiologicalPeriod.isStart()) {
        startTimeOfEasyPregnancy = (checkDate.getTime()) / 1000;
      }
      if (endTimeOfEasyPregnancy == 0
          && physiologicalPeriod.getPeriod() == Period.EasyPregnancy
          && physiologicalPeriod.isEnd()) {
        endTimeOfEasyPregnancy = (checkDate.getTime()) / 1000;
      }
      if (ovulationDate == 0 && physiologicalPeriod.getPeriod() == Period.Ovulation) {
        ovulationDate = (checkDate.getTime()) / 1000;
      }
      if (startTimeOfMenstruation != 0
          && endTimeOfMenstruation != 0
          && startTimeOfEasyPregnancy != 0
          && endTimeOfEasyPregnancy != 0
          && ovulationDate != 0) {
        break;
      }
    }

    // Turning off a reminder zeroes only that start time, while the end times and ovulation date
    // are still sent.
    if (!physiologicalPeriodSetting.isMenstrualPeriodRemind()) {
      startTimeOfMenstruation = 0;
    }
    if (!physiologicalPeriodSetting.isEasyPregnancyPeriodRemind()) {
      startTimeOfEasyPregnancy = 0;
    }
    // The object returned is the SDK model, which is a different class from the device_bean
    // PhysiologicalPeriod read for each day above.
    PhysiologicalPeriod physiologicalPeriod = new PhysiologicalPeriod();
    physiologicalPeriod.setStartTimeOfMenstruation(startTimeOfMenstruation);
    physiologicalPeriod.setEndTimeOfMenstruation(endTimeOfMenstruation);
    physiologicalPeriod.setStartTimeOfEasyPregnancyPeriod(startTimeOfEasyPregnancy);
    physiologicalPeriod.setEndTimeOfEasyPregnancyPeriod(endTimeOfEasyPregnancy);
    physiologicalPeriod.setOvulationDate(ovulationDate);
    return physiologicalPeriod;
  }
}
