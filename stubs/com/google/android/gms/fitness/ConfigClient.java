// Stand-in for the Google Fit library: the config client. Turning Fit off for the app is accepted
// with a completed task.
package com.google.android.gms.fitness;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigClient {

    ConfigClient() {
    }

    public Task<Void> disableFit() {
        // Always completes at once in this stub and changes nothing, while the Fit service's task
        // can fail.
        return Tasks.forResult(null);
    }
}
