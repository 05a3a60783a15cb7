// Stand-in for the Cactus keep-alive library's callback: told when the keep-alive starts working
// (with how many times it has started) and when it stops.
package com.gyf.cactus.callback;

public interface CactusCallback {
    void doWork(int times);

    void onStop();
}
