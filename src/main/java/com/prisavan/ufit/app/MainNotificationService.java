package com.prisavan.ufit.app;

import com.prisavan.module_service.core.AbstractMainNotificationService;

/**
 * The app's notification listener (declared in the manifest with
 * BIND_NOTIFICATION_LISTENER_SERVICE). All the work is in AbstractMainNotificationService; this
 * class gives it the component that GlobalTaskManagerImpl binds and checks.
 */
public class MainNotificationService extends AbstractMainNotificationService {
}
