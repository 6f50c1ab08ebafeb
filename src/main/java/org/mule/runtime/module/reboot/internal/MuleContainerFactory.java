/*
 * Creates the container by reading the home and base directories from system properties whose
 * names are given at construction. It lets the subclass build a class loader over those
 * directories, then loads a fixed container class through it by reflection. That class needs a
 * public no-argument constructor and must implement MuleContainer.
 */
package org.mule.runtime.module.reboot.internal;

import java.io.File;

import org.mule.runtime.module.reboot.api.MuleContainer;

public abstract class MuleContainerFactory {

  private static final String MULE_CONTAINER_CLASS = "org.mule.runtime.module.launcher.DefaultMuleContainer";

  private final String muleHomeDirectoryPropertyName;
  private final String muleBaseDirectoryPropertyName;

  public MuleContainerFactory(String muleHomeDirectoryPropertyName, String muleBaseDirectoryPropertyName) {
    this.muleHomeDirectoryPropertyName = muleHomeDirectoryPropertyName;
    this.muleBaseDirectoryPropertyName = muleBaseDirectoryPropertyName;
  }

  /**
   * The base directory falls back to the home directory.
   */
  public MuleContainer create() throws ReflectiveOperationException {
    String muleHome = System.getProperty(muleHomeDirectoryPropertyName);
    // Home /opt with base unset gives /opt for both.
    String muleBase = System.getProperty(muleBaseDirectoryPropertyName, muleHome);
    ClassLoader classLoader = createContainerSystemClassLoader(new File(muleHome), new File(muleBase));
    return (MuleContainer) classLoader.loadClass(MULE_CONTAINER_CLASS).getConstructor().newInstance();
  }

  protected abstract ClassLoader createContainerSystemClassLoader(File muleHome, File muleBase);
}
