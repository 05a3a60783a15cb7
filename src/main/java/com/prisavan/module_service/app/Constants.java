/*
 * Defines two step-related string keys, each equal to its own name.
 */
package com.prisavan.module_service.app;

public class Constants {
    public static final String STEP_TODAY = "STEP_TODAY";
    public static final String STEP_YESTERDAY = "STEP_YESTERDAY";

}
