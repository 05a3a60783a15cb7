// Stand-in for the Google Fit library: the history client. The stand-in service accepts each data
// set and answers with a completed task.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class HistoryClient {

    HistoryClient() {
    }

    public Task<Void> insertData(DataSet dataSet) {
        // Nothing is stored in this stub and the task always succeeds, while Fit's insert can
        // fail.
        return Tasks.forResult(null);
    }
}
