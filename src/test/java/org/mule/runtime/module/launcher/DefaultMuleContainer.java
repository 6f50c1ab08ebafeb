package org.mule.runtime.module.launcher;

import org.mule.runtime.module.reboot.api.MuleContainer;

// Test stand-in for the container: it records its start.
public class DefaultMuleContainer implements MuleContainer {

  public static boolean started;

  @Override
  public void start() {
    started = true;
  }
}
