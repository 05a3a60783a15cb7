// Compile-time stand-in for the platform's hidden telephony binder interface, which on Android
// releases before 9 has endCall(); the SDK jar compiled against here (Android 15) no longer has it.
// It only lets PhoneUtil's pre-Android-9 branch compile: at run time the platform's own class is
// used (the boot class path on a device, the SDK jar under Robolectric, both of which take
// precedence over app classes), so this file never replaces it.
package com.android.internal.telephony;

public interface ITelephony {
    boolean endCall() throws android.os.RemoteException;
}
