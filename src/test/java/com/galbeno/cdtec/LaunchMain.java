package com.galbeno.cdtec;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** A plain main() that boots the app under Robolectric (through JUnit's runner, which Robolectric needs). */
public final class LaunchMain {
  public static void main(String[] args) {
    Result r = new JUnitCore().run(LaunchApp.class);
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
