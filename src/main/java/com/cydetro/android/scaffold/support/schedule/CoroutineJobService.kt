/*
 * Runs each started job's doWork in a coroutine on jobScope, tracked by job id so onStopJob can
 * cancel it; a finished coroutine removes its own entry.
 */
package com.cydetro.android.scaffold.support.schedule

import android.app.job.JobParameters
import android.app.job.JobService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class CoroutineJobService : JobService() {

    protected open val jobScope = CoroutineScope(Dispatchers.Default)

    private val jobs = HashMap<Int, Job>(2)

    final override fun onStartJob(params: JobParameters): Boolean {
        val job = jobScope.launch {
            doWork(params)
        }
        jobs[params.jobId] = job
        job.invokeOnCompletion {
            jobs.remove(params.jobId)
        }
        // True tells the system the work goes on in the background after this returns.
        return true
    }

    final override fun onStopJob(params: JobParameters): Boolean {
        jobs[params.jobId]?.cancel()
        // False asks the system not to reschedule the stopped job.
        return false
    }

    override fun onDestroy() {
        jobScope.cancel()
        super.onDestroy()
    }

    abstract suspend fun doWork(params: JobParameters)

}
