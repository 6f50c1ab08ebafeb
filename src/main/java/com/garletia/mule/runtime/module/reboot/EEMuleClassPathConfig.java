package com.garletia.mule.runtime.module.reboot;

import java.io.File;

import org.mule.runtime.module.reboot.internal.MuleClassPathConfig;

/**
 * The jars of the home's lib/mule and of the base's lib/user.
 */
public class EEMuleClassPathConfig extends MuleClassPathConfig {

  public EEMuleClassPathConfig(File muleHome, File muleBase) {
    addJars(new File(muleHome, "lib/mule"));
    addJars(new File(muleBase, "lib/user"));
  }
}
