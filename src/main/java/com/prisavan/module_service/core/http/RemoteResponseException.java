/*
 * Exception built from a failed single-object or list response from the server. Its message
 * records the response fields. The server code is mapped once, at construction, to a localized
 * string resource, and getStringRes exposes it through StringResProvider so the UI can show a
 * readable reason.
 */
package com.prisavan.module_service.core.http;

import com.prisavan.module_service.R;
import com.prisavan.module_service.core.StringResProvider;

/**
 * {@link com.prisavan.module_service.core.http.RemoteResponse} 或 {@link com.prisavan.module_service.core.http.RemoteListResponse} 解析错误
 *
 */
public class RemoteResponseException extends Exception implements StringResProvider {

    /**
     * Null when the server code has no mapped message, so callers of getStringRes must handle
     * null.
     */
    private final Integer resId;

    public RemoteResponseException(RemoteResponse<?> resp) {
        super("[ ok = " + resp.isOk() + ", code = " + resp.getCode() + ", msg = " + resp.getMsg() + "]");
        this.resId = codeToMsgResId(resp.getCode());
    }

    public RemoteResponseException(RemoteListResponse<?> resp) {
        // The list response has no ok flag, so this message carries only code and msg.
        super("[ code = " + resp.getCode() + ", msg = " + resp.getMsg() + "]");
        this.resId = codeToMsgResId(resp.getCode());
    }

    @Override
    public Integer getStringRes() {
        return resId;
    }

    /**
     * Groups server codes by range: 1001xx to 1003xx for customer, product and firmware errors,
     * 2001xx to 2004xx for user account errors, 300000 for bad parameters, and 400, 407 and 500000
     * for access and unknown errors.
     */
    private static Integer codeToMsgResId(int code) {
        switch (code) {
            case 100100:
                return R.string.base_remote_code_customer_customer_not_exist;
            case 100102:
                return R.string.base_remote_code_customer_customer_code_exist;
            case 100103:
                return R.string.base_remote_code_customer_customer_code_not_exist;
            case 100104:
                return R.string.base_remote_code_customer_customer_name_exist;
            case 100110:
                return R.string.base_remote_code_customer_product_not_exist;
            case 100210:
                return R.string.base_remote_code_customer_product_exist;
            case 100300:
                return R.string.base_remote_code_firmwares_null;

            case 200100:
                return R.string.base_remote_code_user_account_or_password_wrong;
            case 200102:
                return R.string.base_remote_code_user_email_or_password_wrong;
            case 200103:
                return R.string.base_remote_code_user_not_exists;
            case 200120:
                return R.string.base_remote_code_user_email_format_wrong;
            case 200141:
                return R.string.base_remote_code_user_code_invalid;

            case 200200:
                return R.string.base_remote_code_user_already_exists;
            case 200401:
                return R.string.base_remote_code_user_password_wrong;
            case 200402:
                return R.string.base_remote_code_user_password_same;

            case 300000:
                return R.string.base_remote_code_params_error;

            case 400:
                return R.string.base_remote_code_access_forbidden;
            case 407:
                return R.string.base_remote_code_access_repeat;
            case 500000:
                return R.string.base_remote_code_unkown_error;

            // These are the same codes that AuthorizationInterceptor handles with logout or
            // re-login, so they reach this point only when that handling does not replace the
            // response.
            case 40000:
                return R.string.base_remote_code_user_login_invalid;
            case 40001:
                return R.string.base_remote_code_user_token_empty;
            case 40002:
                return R.string.base_remote_code_user_token_invalid;
            case 40003:
                return R.string.base_remote_code_user_token_expired;

            // Example: code 999 matches no case, so getStringRes returns null.
            default:
                return null;
        }
    }

}
