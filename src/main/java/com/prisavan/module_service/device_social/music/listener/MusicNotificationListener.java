/*
 * Callback for a change in the music data carried by a notification.
 */
package com.prisavan.module_service.device_social.music.listener;

public interface MusicNotificationListener {

   /** notification 通知音乐数据改变*/
   void onMusicNotificationUpdate();
}
